/*
 * Data holder for one news item, mapped column by column by CommonNewsDao onto the COMMON_NEWS
 * table. Every field is a wrapper type, so each can be null, and the DAO stores such a null as SQL
 * NULL. Being Serializable lets an item travel in a Bundle or an Intent extra.
 */
package mobi.welbelor.vemalecomreader.model;

public class CommonNews implements java.io.Serializable {

    /**
     * Null until the row is inserted; the DAO then sets it to the new row id.
     */
    private Long id;
    private String title;
    private String publish_date;
    private String category;
    private String full_url;
    private String image_url;
    private String snippet;
    /**
     * Treated as epoch milliseconds where it is formatted, and used to order items newest first;
     * it is kept apart from the publish_date text.
     */
    private Long java_date;
    /**
     * Stored as 1 or 0; null is stored as NULL, which a query for pinned = true does not match.
     */
    private Boolean pinned;

    public CommonNews() {
    }

    /**
     * Argument order matches the DAO's column order; pass a null id to have insert assign one.
     */
    public CommonNews(Long id, String title, String publish_date, String category, String full_url, String image_url, String snippet, Long java_date, Boolean pinned) {
        this.id = id;
        this.title = title;
        this.publish_date = publish_date;
        this.category = category;
        this.full_url = full_url;
        this.image_url = image_url;
        this.snippet = snippet;
        this.java_date = java_date;
        this.pinned = pinned;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFull_url() {
        return full_url;
    }

    public void setFull_url(String full_url) {
        this.full_url = full_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Long getJava_date() {
        return java_date;
    }

    public void setJava_date(Long java_date) {
        this.java_date = java_date;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }
}
