/*
 * Maps Quotes objects to rows of the QUOTES table for greenDAO: table creation and removal,
 * binding an entity into a statement, and reading it back from a cursor. Properties ordinals, bind
 * indices (ordinal + 1) and cursor offsets follow one column order, so they and createTable must
 * change together.
 */
package mobi.welbelor.vemalecomreader.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class QuotesDao extends AbstractDao<Quotes, Long> {

    public static final String TABLENAME = "QUOTES";

    /**
     * Column handles for queries; Quote_id is a text column, separate from the numeric _id key.
     */
    public static class Properties {
        public final static Property
            Id = new Property(0, Long.class, "id", true, "_id"),
            Category = new Property(1, String.class, "category", false, "CATEGORY"),
            Name = new Property(2, String.class, "name", false, "NAME"),
            Quote_en = new Property(3, String.class, "quote_en", false, "QUOTE_EN"),
            Clean_en = new Property(4, String.class, "clean_en", false, "CLEAN_EN"),
            Quote_id = new Property(5, String.class, "quote_id", false, "QUOTE_ID"),
            Pinned = new Property(6, Boolean.class, "pinned", false, "PINNED");
    }

    public QuotesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // _id as INTEGER PRIMARY KEY is SQLite's row id, so inserting NULL there gets a fresh key.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'QUOTES' (" + //
                "'_id' INTEGER PRIMARY KEY," +
                "'CATEGORY' TEXT," +
                "'NAME' TEXT," +
                "'QUOTE_EN' TEXT," +
                "'CLEAN_EN' TEXT," +
                "'QUOTE_ID' TEXT," +
                "'PINNED' INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'QUOTES'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Quotes entity) {
        // Clearing first means a null field binds as NULL rather than whatever the previous entity
        // left.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getCategory() != null) stmt.bindString(2, entity.getCategory());
        if (entity.getName() != null) stmt.bindString(3, entity.getName());
        if (entity.getQuote_en() != null) stmt.bindString(4, entity.getQuote_en());
        if (entity.getClean_en() != null) stmt.bindString(5, entity.getClean_en());
        if (entity.getQuote_id() != null) stmt.bindString(6, entity.getQuote_id());
        // true or false is stored as 1 or 0; null stays NULL.
        if (entity.getPinned() != null) stmt.bindLong(7, entity.getPinned() ? 1l : 0l);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Quotes readEntity(Cursor cursor, int offset) {
        Quotes entity = new Quotes();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Quotes entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory(cursor.getString(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setQuote_en(cursor.getString(offset + 3));
        entity.setClean_en(cursor.getString(offset + 4));
        entity.setQuote_id(cursor.getString(offset + 5));
        // Nonzero reads as true, NULL as null.
        entity.setPinned(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(Quotes entity, long rowId) {
        // After an insert, the entity carries the row id SQLite assigned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Quotes entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Allows UPDATE of existing rows through this DAO.
        return true;
    }
}
