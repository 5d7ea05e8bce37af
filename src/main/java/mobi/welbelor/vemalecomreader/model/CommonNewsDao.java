/*
 * Maps CommonNews objects to rows of the COMMON_NEWS table for greenDAO: it creates and drops the
 * table, binds an entity's fields into an insert or update statement, and reads a cursor row back
 * into an entity. The Properties ordinals, the statement's bind indices (ordinal + 1) and the
 * cursor offsets all follow one column order, so a column added or moved must change all three
 * together with createTable.
 */
package mobi.welbelor.vemalecomreader.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class CommonNewsDao extends AbstractDao<CommonNews, Long> {

    public static final String TABLENAME = "COMMON_NEWS";

    /**
     * Column handles for queries such as queryBuilder().where(...); the last argument of each is
     * the SQL column name.
     */
    public static class Properties {
        public final static Property
            Id = new Property(0, Long.class, "id", true, "_id"),
            Title = new Property(1, String.class, "title", false, "TITLE"),
            Publish_date = new Property(2, String.class, "publish_date", false, "PUBLISH_DATE"),
            Category = new Property(3, String.class, "category", false, "CATEGORY"),
            Full_url = new Property(4, String.class, "full_url", false, "FULL_URL"),
            Image_url = new Property(5, String.class, "image_url", false, "IMAGE_URL"),
            Snippet = new Property(6, String.class, "snippet", false, "SNIPPET"),
            Java_date = new Property(7, Long.class, "java_date", false, "JAVA_DATE"),
            Pinned = new Property(8, Boolean.class, "pinned", false, "PINNED");
    }

    public CommonNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Because _id is INTEGER PRIMARY KEY, SQLite uses it as the row id and picks a new one
        // when NULL is inserted there.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'COMMON_NEWS' (" + //
                "'_id' INTEGER PRIMARY KEY," +
                "'TITLE' TEXT," +
                "'PUBLISH_DATE' TEXT," +
                "'CATEGORY' TEXT," +
                "'FULL_URL' TEXT," +
                "'IMAGE_URL' TEXT," +
                "'SNIPPET' TEXT," +
                "'JAVA_DATE' INTEGER," +
                "'PINNED' INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMMON_NEWS'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CommonNews entity) {
        // A statement is reused between entities, so without clearing it a null field would keep
        // the previous entity's value instead of binding NULL.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
        if (entity.getPublish_date() != null) stmt.bindString(3, entity.getPublish_date());
        if (entity.getCategory() != null) stmt.bindString(4, entity.getCategory());
        if (entity.getFull_url() != null) stmt.bindString(5, entity.getFull_url());
        if (entity.getImage_url() != null) stmt.bindString(6, entity.getImage_url());
        if (entity.getSnippet() != null) stmt.bindString(7, entity.getSnippet());
        if (entity.getJava_date() != null) stmt.bindLong(8, entity.getJava_date());
        // A Boolean goes in as 1 or 0; a null pinned stays NULL.
        if (entity.getPinned() != null) stmt.bindLong(9, entity.getPinned() ? 1l : 0l);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which lets one row carry
        // the columns of several entities.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommonNews readEntity(Cursor cursor, int offset) {
        CommonNews entity = new CommonNews();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommonNews entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setPublish_date(cursor.getString(offset + 2));
        entity.setCategory(cursor.getString(offset + 3));
        entity.setFull_url(cursor.getString(offset + 4));
        entity.setImage_url(cursor.getString(offset + 5));
        entity.setSnippet(cursor.getString(offset + 6));
        entity.setJava_date(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        // Any nonzero value reads as true; NULL stays null rather than becoming false.
        entity.setPinned(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(CommonNews entity, long rowId) {
        // Writes the row id SQLite chose back into the entity, so after an insert with a null id,
        // getId returns the new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommonNews entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets greenDAO issue UPDATE statements for rows that already exist.
        return true;
    }
}
