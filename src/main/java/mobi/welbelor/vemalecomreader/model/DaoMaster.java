/*
 * Entry point to the greenDAO schema: it knows the three DAO classes, creates or drops all of
 * their tables, and opens sessions that share one database. DevOpenHelper creates the tables on a
 * fresh database and, on any version change, drops and recreates them, which discards every stored
 * row.
 */
package mobi.welbelor.vemalecomreader.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes onUpgrade run on databases created under the
     * old number.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        CommonNewsDao.createTable(db, ifNotExists);
        QuotesDao.createTable(db, ifNotExists);
        WordLoveDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        CommonNewsDao.dropTable(db, ifExists);
        QuotesDao.dropTable(db, ifExists);
        WordLoveDao.dropTable(db, ifExists);
    }

    public static class DevOpenHelper extends SQLiteOpenHelper {

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            // Order matters: the tables are dropped before being created again.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CommonNewsDao.class);
        registerDaoClass(QuotesDao.class);
        registerDaoClass(WordLoveDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes one session hand back the same object for the same row key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
