/*
 * Tests how the app fills its database from the content API. Before each test, a fresh local API
 * server serves two articles, one quote and one word. Each test then drives Splash, reloadDB or
 * ServiceActiv and counts rows through the app's DAOs. The server keeps the very JSONObject held
 * in data, so appending to data changes what later reloads receive. Every test stops the server
 * afterwards.
 */
package mobi.welbelor.vemalecomreader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ApiServer;

import id.flwi.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import service.ServiceActiv;

@RunWith(RobolectricTestRunner.class)
public class ReloadTest {
	/**
	 * Robolectric builds a new application for each test, so every test starts from an empty
	 * database and default preferences; serviceReloadsOffTheMainThread relies on this when it
	 * expects zero rows.
	 */
	private VemaleComApplication app = (VemaleComApplication) RuntimeEnvironment.getApplication();
	private JSONObject data;
	private ApiServer api;

	@Before
	public void startApi() throws Exception {
		// The articles are in two categories, celebrity and karir, so a load must cover both to
		// reach two rows.
		data = TestApp.data(TestApp.article("One", "celebrity", 1000), TestApp.article("Two", "karir", 2000));
		// The quote's keys are exactly those the server's quote endpoint copies out; a missing key
		// would be served as absent.
		data.getJSONArray("quotes").put(new JSONObject().put("category", "love").put("name", "N")
				.put("quote_en", "<p>Q</p>").put("clean_en", "Q").put("quote_id", "1"));
		data.getJSONArray("words").put(new JSONObject().put("word_id", 7).put("title", "W").put("author", "A")
				.put("snippet", "S").put("full_url", "/w/7"));
		api = TestApp.startApi(data);
	}

	@After
	public void stopApi() {
		api.stop();
	}

	@Test
	public void firstLaunchLoadsTheDatabaseAndOpensTheTutorial() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Splash loads in an AsyncTask, so the counts and the toast exist only after settle has
		// waited for it and run its posted result.
		TestApp.settle();

		assertEquals(2, app.getCommonNewsDAO().count());
		assertEquals(1, app.getQuotesDAO().count());
		assertEquals(1, app.getWordLoveDAO().count());
		assertEquals("Loading Success", ShadowToast.getTextOfLatestToast());
		// A flag of 1 records that the first load succeeded; the next test shows it makes Splash
		// skip straight to MainActivity.
		assertEquals(1, ActivityUtil.getSharedPreferenceInt(app, "flag", 0));
		assertEquals(Tutorial.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void laterLaunchOpensMainActivityAtOnce() {
		// With the flag already 1 no load is started, so no settle is needed before checking the
		// next activity.
		ActivityUtil.setSharedPreference(app, "flag", 1);
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void reloadStoresNoDuplicateAndAddsNewItems() throws Exception {
		app.reloadDB(app);
		// The second reload sees the same data, so the counts must stay 2, 1 and 1.
		app.reloadDB(app);
		assertEquals(2, app.getCommonNewsDAO().count());
		assertEquals(1, app.getQuotesDAO().count());
		assertEquals(1, app.getWordLoveDAO().count());

		// This changes the server's answer at once, because the server serves this same object;
		// only the new article should be added, giving 3.
		data.getJSONArray("articles").put(TestApp.article("Three", "karir", 3000));
		app.reloadDB(app);
		assertEquals(3, app.getCommonNewsDAO().count());
	}

	@Test
	public void unreachableApiIsReportedAndLeavesTheDatabaseAsItWas() throws Exception {
		// Fill the database first so the failed load below can be checked against known counts.
		app.reloadDB(app);
		api.stop();
		Robolectric.buildActivity(Splash.class).setup();
		TestApp.settle();

		assertEquals("Loading Failed", ShadowToast.getTextOfLatestToast());
		// Reading with a default of 1 shows that a 0 was actually stored, not just that the flag
		// is absent.
		assertEquals(0, ActivityUtil.getSharedPreferenceInt(app, "flag", 1));

		assertEquals(2, app.getCommonNewsDAO().count());
		assertEquals(1, app.getQuotesDAO().count());
		assertEquals(1, app.getWordLoveDAO().count());
	}

	@Test
	public void serviceReloadsOffTheMainThread() throws Exception {
		final List<Runnable> background = new ArrayList<Runnable>();
		// AsyncTask work is queued in the list instead of running, which proves the service only
		// schedules the load.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		Robolectric.buildService(ServiceActiv.class).create().startCommand(0, 1);
		assertEquals(0, app.getCommonNewsDAO().count());

		// Runs the queued load on a separate thread; join waits for it, and idling the main looper
		// then delivers what it posted.
		Thread worker = new Thread(background.get(0));
		worker.start();
		worker.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, app.getCommonNewsDAO().count());
	}
}
