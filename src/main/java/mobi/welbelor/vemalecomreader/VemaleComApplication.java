/*
 * Application subclass that opens one SQLite database through greenDAO when the process starts,
 * keeps a single DaoSession and hands out the news, quotes and word-of-love DAOs from it. The
 * getters read through the static singleton that onCreate sets, so they only work after onCreate
 * has run. reloadDB fetches JSON arrays from the reader API over HTTP, maps each object onto an
 * entity and inserts it unless a row with the same key field is already stored.
 */
package mobi.welbelor.vemalecomreader;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import id.flwi.util.HttpUtil;

import java.net.URLEncoder;
import java.util.List;

import mobi.welbelor.vemalecomreader.model.CommonNews;
import mobi.welbelor.vemalecomreader.model.CommonNewsDao;
import mobi.welbelor.vemalecomreader.model.DaoMaster;
import mobi.welbelor.vemalecomreader.model.DaoSession;
import mobi.welbelor.vemalecomreader.model.Quotes;
import mobi.welbelor.vemalecomreader.model.QuotesDao;
import mobi.welbelor.vemalecomreader.model.WordLove;
import mobi.welbelor.vemalecomreader.model.WordLoveDao;

import org.json.JSONArray;
import org.json.JSONObject;

public class VemaleComApplication extends Application {
	
	/**
	 * Tag for every Log call in reloadDB.
	 */
	public static String LOG_TAG = "VemaleCom";

	private DaoMaster daoMaster;
    private DaoSession daoSession;
	private SQLiteDatabase db;
	/**
	 * Set in onCreate and read by every getter, so any reference to the application reaches the
	 * same database and session.
	 */
	private static VemaleComApplication singleton;
	
	public VemaleComApplication getInstance(){
		
        return singleton;
    }

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first because the DAO getters dereference singleton; before this line they
		// throw NullPointerException.
		singleton = this;
		// greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
		// so stored rows do not survive an upgrade.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "vemale-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        // One session serves all three DAO getters, so entities they load share its identity
        // scope.
        daoSession = daoMaster.newSession();
	}
	
	public SQLiteDatabase getActiveDB() {
        return singleton.db;
    }

    public CommonNewsDao getCommonNewsDAO() {
        return singleton.daoSession.getCommonNewsDao();
    }
    public QuotesDao getQuotesDAO() {
        return singleton.daoSession.getQuotesDao();
    }
    public WordLoveDao getWordLoveDAO() {
        return singleton.daoSession.getWordLoveDao();
    }
    
    @Override
    public void onTerminate() {
    	super.onTerminate();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) { 
    	super.onConfigurationChanged(newConfig); 
    }

	/**
	 * Reloads the news, the quotes and the words of love in turn. A failure ends only its own part
	 * and is thrown at the end, so that callers know the reload failed.
	 */
	public void reloadDB(Context context) throws Exception {
		String APIURL = "http://apps.reader-api.example/vemapi/";
		// Each of the three parts catches its own exception into failure, so a later part
		// overwrites an earlier one: if both news and quotes fail, only the quotes exception is
		// rethrown at the end.
		CommonNewsDao commDao = getCommonNewsDAO();
		JSONArray categories ;
		JSONArray commons = null;
		Exception failure = null;
		
		try {
			categories = new JSONArray(HttpUtil.get(APIURL+"api_get_available_categories.php"));
			
			for (int i = 0, catLength = categories.length(); i < catLength; i++) {
				Log.i(LOG_TAG, "Category: "+categories.get(i));
				// The category is URL-encoded as UTF-8, so a space becomes "+" in the query
				// string.
				commons = new JSONArray(HttpUtil.get(APIURL+"api_get_common_by_category.php?cat="+URLEncoder.encode(categories.getString(i), "UTF-8")));
				for (int c = 0, comLength = commons.length(); c < comLength; c++) {
					JSONObject jc = commons.getJSONObject(c);
					CommonNews cn = new CommonNews();
					cn.setTitle(jc.getString("title"));
					cn.setPublish_date(jc.getString("publish_date"));
					cn.setCategory(jc.getString("category"));
					cn.setFull_url(jc.getString("full_url"));
					cn.setImage_url(jc.getString("image_url"));
					cn.setSnippet(jc.getString("snippet"));
					// getString and getLong throw JSONException when a key is missing, which ends
					// the whole news part, including any categories not yet fetched.
					cn.setJava_date(jc.getLong("java_time"));
					
					// Duplicates are detected by full_url with one query per item; an item whose
					// URL is already stored is skipped, not updated.
					List<CommonNews> ccn = commDao.queryBuilder().where(CommonNewsDao.Properties.Full_url.eq(cn.getFull_url())).list();
					if (ccn.size() == 0) {
						Log.i(LOG_TAG, "inserting: "+cn.getFull_url());
						commDao.insert(cn);
					}
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			failure = e1;
		}
		
		//Fill Quotes
		QuotesDao queDao = getQuotesDAO();
		JSONArray quotes ;
		try {
			quotes = new JSONArray(HttpUtil.get(APIURL+"api_get_quotes.php"));
			for (int c = 0, comLength = quotes.length(); c < comLength; c++) {
				JSONObject jc = quotes.getJSONObject(c);
				Quotes q = new Quotes();
				
				q.setCategory(jc.getString("category"));
				q.setName(jc.getString("name"));
				q.setQuote_en(jc.getString("quote_en"));
				q.setClean_en(jc.getString("clean_en"));
				q.setQuote_id(jc.getString("quote_id"));
				
				// Quotes are matched on clean_en, not quote_id, so two quotes with the same
				// cleaned text keep only the first.
				List<Quotes> ccn = queDao.queryBuilder().where(QuotesDao.Properties.Clean_en.eq(q.getClean_en())).list();
				if (ccn.size() == 0) {
					Log.i(LOG_TAG, "inserting quote: "+q.getName());
					queDao.insert(q);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			failure = e;
		}
		
		//Fill word loves
				WordLoveDao wordDao = getWordLoveDAO();
				JSONArray words ;
				try {
					words = new JSONArray(HttpUtil.get(APIURL+"api_get_wordloves.php"));
					for (int c = 0, comLength = words.length(); c < comLength; c++) {
						JSONObject jc = words.getJSONObject(c);
						WordLove w = new WordLove();
						
						// The primary key is taken from the server's word_id, but existing rows
						// are still matched by full_url, not by this id.
						w.setId(jc.getLong("word_id"));
						w.setWord_id(jc.getLong("word_id"));
						w.setTitle(jc.getString("title"));
						w.setAuthor(jc.getString("author"));
						w.setSnippet(jc.getString("snippet"));
						w.setFull_url(jc.getString("full_url"));
						
						List<WordLove> ccn = wordDao.queryBuilder().where(WordLoveDao.Properties.Full_url.eq(w.getFull_url())).list();
						if (ccn.size() == 0) {
							Log.i(LOG_TAG, "inserting word love: "+w.getTitle());
							wordDao.insert(w);
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					failure = e;
				}
		// Thrown only after all three parts have run, so one failing request never stops the
		// others.
		if (failure != null) {
			throw failure;
		}
	}

}
