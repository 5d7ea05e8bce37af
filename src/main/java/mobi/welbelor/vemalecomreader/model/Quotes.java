/*
 * Holds one quote record as plain mutable fields (a row id, category, name, the quote text in two
 * forms, a separate quote identifier and a pinned flag) with no logic beyond getters and setters.
 */
package mobi.welbelor.vemalecomreader.model;

public class Quotes {

    /**
     * Wrapper types let each field, including id and pinned, be null, so an unset value stays
     * distinct from zero or false.
     */
    private Long id;
    private String category;
    private String name;
    private String quote_en;
    private String clean_en;
    private String quote_id;
    private Boolean pinned;

    public Quotes() {
    }

    /**
     * Sets only the id, leaving every other field null.
     */
    public Quotes(Long id) {
        this.id = id;
    }

    /**
     * Takes the values in the same order as the fields are declared.
     */
    public Quotes(Long id, String category, String name, String quote_en, String clean_en, String quote_id, Boolean pinned) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.quote_en = quote_en;
        this.clean_en = clean_en;
        this.quote_id = quote_id;
        this.pinned = pinned;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuote_en() {
        return quote_en;
    }

    public void setQuote_en(String quote_en) {
        this.quote_en = quote_en;
    }

    public String getClean_en() {
        return clean_en;
    }

    public void setClean_en(String clean_en) {
        this.clean_en = clean_en;
    }

    public String getQuote_id() {
        return quote_id;
    }

    public void setQuote_id(String quote_id) {
        this.quote_id = quote_id;
    }

    /**
     * Returns the wrapper as stored, so a caller unboxing it to boolean gets a
     * NullPointerException when the flag was never set.
     */
    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }
}
