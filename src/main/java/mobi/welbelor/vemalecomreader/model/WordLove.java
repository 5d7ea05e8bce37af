/*
 * Data holder for one WordLove entry, mapped by WordLoveDao onto the WORD_LOVE table. Every field
 * is a wrapper type, so each can be null and is then stored as NULL. Being Serializable lets an
 * entry go in Bundle or Intent extras.
 */
package mobi.welbelor.vemalecomreader.model;

public class WordLove implements java.io.Serializable {

    /**
     * Local row key, filled in by the DAO on insert; distinct from word_id.
     */
    private Long id;
    /**
     * Numeric id that comes with the fetched data; in the tests the words list is ordered by it,
     * highest first.
     */
    private Long word_id;
    private String title;
    private String author;
    private String snippet;
    /**
     * Can hold a site-relative path; in the tests the viewer's url extra is this path with the
     * site's base in front.
     */
    private String full_url;
    /**
     * null and false are both not pinned to a query for pinned = true.
     */
    private Boolean pinned;

    public WordLove() {
    }

    public WordLove(Long id, Long word_id, String title, String author, String snippet, String full_url, Boolean pinned) {
        this.id = id;
        this.word_id = word_id;
        this.title = title;
        this.author = author;
        this.snippet = snippet;
        this.full_url = full_url;
        this.pinned = pinned;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getWord_id() {
        return word_id;
    }

    public void setWord_id(Long word_id) {
        this.word_id = word_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getFull_url() {
        return full_url;
    }

    public void setFull_url(String full_url) {
        this.full_url = full_url;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }
}
