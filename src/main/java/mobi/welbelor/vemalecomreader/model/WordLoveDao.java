/*
 * Maps WordLove objects to rows of the WORD_LOVE table for greenDAO, in the same way as the other
 * DAOs: it creates and drops the table, binds fields into statements and reads cursor rows back.
 * Properties ordinals, bind indices (ordinal + 1) and cursor offsets share one column order, which
 * createTable must match.
 */
package mobi.welbelor.vemalecomreader.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class WordLoveDao extends AbstractDao<WordLove, Long> {

    public static final String TABLENAME = "WORD_LOVE";

    public static class Properties {
        /**
         * word_id is an INTEGER column and can be sorted as a number.
         */
        public final static Property
            Id = new Property(0, Long.class, "id", true, "_id"),
            Word_id = new Property(1, Long.class, "word_id", false, "WORD_ID"),
            Title = new Property(2, String.class, "title", false, "TITLE"),
            Author = new Property(3, String.class, "author", false, "AUTHOR"),
            Snippet = new Property(4, String.class, "snippet", false, "SNIPPET"),
            Full_url = new Property(5, String.class, "full_url", false, "FULL_URL"),
            Pinned = new Property(6, Boolean.class, "pinned", false, "PINNED");
    }

    public WordLoveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // _id as INTEGER PRIMARY KEY is the row id, so SQLite assigns one when NULL is inserted.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'WORD_LOVE' (" + //
                "'_id' INTEGER PRIMARY KEY," +
                "'WORD_ID' INTEGER," +
                "'TITLE' TEXT," +
                "'AUTHOR' TEXT," +
                "'SNIPPET' TEXT," +
                "'FULL_URL' TEXT," +
                "'PINNED' INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'WORD_LOVE'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WordLove entity) {
        // Without clearing, a null field would keep the value bound for the previous entity.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        // A null word_id binds NULL and reads back as null rather than 0.
        if (entity.getWord_id() != null) stmt.bindLong(2, entity.getWord_id());
        if (entity.getTitle() != null) stmt.bindString(3, entity.getTitle());
        if (entity.getAuthor() != null) stmt.bindString(4, entity.getAuthor());
        if (entity.getSnippet() != null) stmt.bindString(5, entity.getSnippet());
        if (entity.getFull_url() != null) stmt.bindString(6, entity.getFull_url());
        if (entity.getPinned() != null) stmt.bindLong(7, entity.getPinned() ? 1l : 0l);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WordLove readEntity(Cursor cursor, int offset) {
        WordLove entity = new WordLove();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WordLove entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setAuthor(cursor.getString(offset + 3));
        entity.setSnippet(cursor.getString(offset + 4));
        entity.setFull_url(cursor.getString(offset + 5));
        // Nonzero reads as true; NULL stays null.
        entity.setPinned(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(WordLove entity, long rowId) {
        // The entity learns its new key from the row id SQLite chose.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WordLove entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Allows UPDATE of existing rows through this DAO.
        return true;
    }
}
