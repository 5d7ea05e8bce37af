/*
 * Robolectric tests of MainActivity against a test API server and the app's database: the top
 * story card and the row list, vertical swiping between them, the refresh alarm, the sliding
 * menu's choices, and recreation. Each test seeds COMMON_NEWS rows or the server's JSON data
 * before start. Menu choices are made by flat position in the expandable list, so a position
 * depends on which groups are expanded at that moment.
 */
package mobi.welbelor.vemalecomreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import api.ApiServer;

import id.flwi.util.DateUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mobi.welbelor.vemalecomreader.model.CommonNews;
import mobi.welbelor.vemalecomreader.model.CommonNewsDao;
import mobi.welbelor.vemalecomreader.model.WordLove;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import service.ServiceActiv;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private VemaleComApplication app = (VemaleComApplication) RuntimeEnvironment.getApplication();
	/**
	 * The application's own DAO, so rows inserted here are the ones the activity lists.
	 */
	private CommonNewsDao dao = app.getCommonNewsDAO();
	/**
	 * Kept so that a test can add entries to it before the data is reloaded into the database.
	 */
	private JSONObject data;
	private ApiServer api;
	/**
	 * Kept for the recreation test, which recreates this same activity.
	 */
	private ActivityController<MainActivity> controller;

	@Before
	public void startApi() throws Exception {
		data = TestApp.data();
		api = TestApp.startApi(data);
	}

	@After
	public void stopApi() {
		api.stop();
	}

	private MainActivity start() throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		TestApp.settle();
		return controller.get();
	}

	private void insert(String title, String category, long time, boolean pinned) {
		// full_url is built from the title so tests can check url extras by title; publish_date,
		// image and snippet stay empty.
		dao.insert(new CommonNews(null, title, "", category, "http://www.vemale.com/" + title, "", "", time, pinned));
	}

	private List<String> rows(MainActivity main) {
		ListView list = (ListView) main.findViewById(android.R.id.list);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// The list holds WordLove or CommonNews items depending on the menu choice; any other
			// type would fail the cast.
			titles.add(item instanceof WordLove ? ((WordLove) item).getTitle() : ((CommonNews) item).getTitle());
		}
		return titles;
	}

	/** Clicks the menu entry at the flat position of the expandable list. */
	private void choose(MainActivity main, int flatPosition) {
		ExpandableListView menu = (ExpandableListView) main.findViewById(R.id.expandableList);
		menu.performItemClick(null, flatPosition, 0);
		// Runs the work the click posted before the test reads the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean menuShown(MainActivity main) {
		return main.findViewById(R.id.menu_frame).getVisibility() == View.VISIBLE;
	}

	@Test
	public void showsTheNewestArticleAsCardAndEveryArticleAsRow() throws Exception {
		insert("Old", "karir", 1000, false);
		insert("Newest", "celebrity", 3000, false);
		insert("Mid", "resep", 2000, false);
		MainActivity main = start();

		// The card shows the item with the largest java_date, 3000.
		assertEquals("Newest", ((TextView) main.findViewById(R.id.textView1)).getText().toString());
		TextView date = (TextView) main.findViewById(R.id.fotter).findViewById(R.id.textView2);
		// Formatted with the same pattern as the card footer, so the expected text follows the
		// same time zone.
		assertEquals(DateUtil.TimeStampToDateString(3000L, "dd/MM/yyyy H:mm"), date.getText().toString());
		// Rows come newest first: 3000, 2000, 1000.
		assertEquals(List.of("Newest", "Mid", "Old"), rows(main));

		main.findViewById(R.id.container).performClick();
		Intent card = shadowOf(main).getNextStartedActivity();
		assertEquals(ContentViewerActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("http://www.vemale.com/Newest", card.getStringExtra("url"));
		ListView list = (ListView) main.findViewById(android.R.id.list);
		// Position 1 is the second row, Mid.
		list.performItemClick(null, 1, 0);
		Intent row = shadowOf(main).getNextStartedActivity();
		assertEquals("http://www.vemale.com/Mid", row.getStringExtra("url"));
		// type 0 marks a news item for the viewer.
		assertEquals(0, row.getIntExtra("type", -1));
	}

	/** Drags on the pager from y0 to y1, then runs the frames that settle it (Robolectric draws none). */
	private void drag(View pager, float y0, float y1) {
		// Event times run from t in 10 ms steps up to t + 100.
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten moves of a tenth of the distance each: from 400 to 50 that is -35 px per move,
			// all at x = 100.
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y1, 0));
		// 100 frames of 16 ms, 1.6 s of clock time, each followed by computeScroll to advance the
		// settling scroll.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			pager.computeScroll();
		}
	}

	@Test
	public void swipesBetweenTheCardAndTheScrollingRows() throws Exception {
		// 30 rows, more than fit, so the list itself can scroll.
		for (int i = 0; i < 30; i++) {
			insert("T" + i, "karir", i, false);
		}
		MainActivity main = start();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		ListView list = (ListView) main.findViewById(android.R.id.list);

		// Dragging up on the card pages down to the rows.
		drag(pager, 400, 50);
		assertEquals(1, pager.getCurrentItem());
		// The same drag on the rows page scrolls the list instead, since it can still scroll down.
		drag(pager, 400, 50);
		assertTrue(list.getFirstVisiblePosition() > 0);
		// Bounded at three drags, so a pager that never returns fails the assertion instead of
		// looping.
		for (int i = 0; i < 3 && pager.getCurrentItem() == 1; i++) {
			drag(pager, 50, 400); // the rows scroll back to the top first
		}
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void withNoArticleTheCardHidesItsFooter() throws Exception {
		MainActivity main = start();
		// With an empty table the card has nothing to date, so its footer is gone.
		assertEquals(View.GONE, main.findViewById(R.id.fotter).getVisibility());
	}

	@Test
	public void setsTheFifteenMinuteRefreshAlarm() throws Exception {
		MainActivity main = start();
		ScheduledAlarm alarm = shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		// 15 minutes in milliseconds: 900000.
		assertEquals(15 * 60 * 1000, alarm.getIntervalMs());
		// The alarm's PendingIntent carries an intent aimed at ServiceActiv.
		assertEquals(ServiceActiv.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void menuChoicesSwitchTheContentAndCloseTheMenu() throws Exception {
		insert("Pinned one", "karir", 1000, true);
		insert("Star", "celebrity", 2000, false);
		insert("Calm", "body dan mind", 3000, false);
		MainActivity main = start();
		// Home on the action bar toggles the sliding menu open.
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertTrue(menuShown(main));

		// Position 1 lists only pinned rows and closes the menu.
		choose(main, 1);
		assertEquals("Pinned", main.getTitle());
		assertFalse(menuShown(main));
		assertEquals(List.of("Pinned one"), rows(main));

		// Position 2 lists only the celebrity row.
		choose(main, 2);
		assertEquals(List.of("Star"), rows(main));

		choose(main, 4); // opens Body & Mind; its first child follows at 5
		choose(main, 5);
		assertEquals("Body & Mind", main.getTitle());
		assertEquals(List.of("Calm"), rows(main));

		// Position 0 lists every row, newest first: 3000, 2000, 1000.
		choose(main, 0);
		assertEquals("Terbaru", main.getTitle());
		assertEquals(List.of("Calm", "Star", "Pinned one"), rows(main));

		choose(main, 9); // opening group 0 closed Body & Mind
		assertEquals("About", main.getTitle());
		// About replaces the fragment in the content frame rather than changing the rows.
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof About);
	}

	@Test
	public void wordsOfLoveListsHighestWordIdFirstAndOpensTheViewer() throws Exception {
		// Added out of order, 12, 13, 11, so that the sort is actually tested.
		for (int id : new int[] {12, 13, 11}) {
			data.getJSONArray("words").put(new JSONObject().put("word_id", id).put("title", "W" + id)
					.put("author", "A").put("snippet", "<p>S</p>").put("full_url", "/w/" + id));
		}
		// Reloads the database from the changed server data before the activity starts.
		app.reloadDB(app);
		MainActivity main = start();

		// Opens the Inspiring group; its children then take positions 4 onward.
		choose(main, 3);
		choose(main, 7); // Inspiring's child 3
		assertEquals("Words Of Love", main.getTitle());
		assertEquals(List.of("W13", "W12", "W11"), rows(main));

		ListView list = (ListView) main.findViewById(android.R.id.list);
		View row = list.getAdapter().getView(0, null, list);
		// The HTML snippet shows as plain text; trim drops any whitespace the rendering leaves.
		assertEquals("S", ((TextView) row.findViewById(R.id.sniplet)).getText().toString().trim());
		list.performItemClick(null, 0, 0);
		Intent viewer = shadowOf(main).getNextStartedActivity();
		// The relative full_url gets the site's base put in front of it.
		assertEquals("http://www.vemale.com/w/13", viewer.getStringExtra("url"));
		assertEquals(1, viewer.getIntExtra("type", 0));
		// 13, the word_id of the top row.
		assertEquals(13L, viewer.getLongExtra("id", 0));
	}

	@Test
	public void recreationKeepsTheContentAndItsArticles() throws Exception {
		insert("Star", "celebrity", 2000, false);
		insert("Other", "karir", 1000, false);
		MainActivity main = start();
		choose(main, 2);
		// With every row deleted, whatever is still shown after recreation came from saved state,
		// not from a new query.
		dao.deleteAll();

		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		main = controller.get();
		// Only Star: the celebrity choice survives recreation as well.
		assertEquals(List.of("Star"), rows(main));
		assertEquals("Star", ((TextView) main.findViewById(R.id.textView1)).getText().toString());
	}
}
