/*
 * Builds one database session over a shared SQLiteDatabase, holding a DAO for each of the three
 * entity types: news items, quotes and word entries. The constructor gives each DAO its own copy
 * of its config, with an identity scope of the requested type. It then registers each DAO by
 * entity class so the base session's generic calls reach it. clear() empties those per-session
 * caches.
 */
package mobi.welbelor.vemalecomreader.model;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig commonNewsDaoConfig;
    private final DaoConfig quotesDaoConfig;
    private final DaoConfig wordLoveDaoConfig;

    private final CommonNewsDao commonNewsDao;
    private final QuotesDao quotesDao;
    private final WordLoveDao wordLoveDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here private to this session rather than shared
        // through the map; a map missing this DAO's class makes get return null and the clone call
        // throw.
        commonNewsDaoConfig = daoConfigMap.get(CommonNewsDao.class).clone();
        commonNewsDaoConfig.initIdentityScope(type);

        quotesDaoConfig = daoConfigMap.get(QuotesDao.class).clone();
        quotesDaoConfig.initIdentityScope(type);

        wordLoveDaoConfig = daoConfigMap.get(WordLoveDao.class).clone();
        wordLoveDaoConfig.initIdentityScope(type);

        commonNewsDao = new CommonNewsDao(commonNewsDaoConfig, this);
        quotesDao = new QuotesDao(quotesDaoConfig, this);
        wordLoveDao = new WordLoveDao(wordLoveDaoConfig, this);

        // Registration maps each entity class to its DAO, which lets base-session methods taking
        // an entity object find the right DAO.
        registerDao(CommonNews.class, commonNewsDao);
        registerDao(Quotes.class, quotesDao);
        registerDao(WordLove.class, wordLoveDao);
    }
    
    /**
     * Only the in-memory identity caches are emptied; stored rows are left as they are.
     */
    public void clear() {
        commonNewsDaoConfig.getIdentityScope().clear();
        quotesDaoConfig.getIdentityScope().clear();
        wordLoveDaoConfig.getIdentityScope().clear();
    }

    public CommonNewsDao getCommonNewsDao() {
        return commonNewsDao;
    }

    public QuotesDao getQuotesDao() {
        return quotesDao;
    }

    public WordLoveDao getWordLoveDao() {
        return wordLoveDao;
    }

}
