/*
 * Robolectric tests for ContentViewerActivity, which is started with url, id and type extras: type
 * 0 pairs id with a CommonNews row, type 1 with a WordLove row. They check that the page loads
 * from the mobile host and keeps links inside the WebView, and that the progress bar follows load
 * progress. They also check that back walks WebView history before finishing, that the pin menu
 * item flips the row's pinned flag and icon, and that sharing offers the article URL as plain
 * text.
 */
package mobi.welbelor.vemalecomreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Method;

import mobi.welbelor.vemalecomreader.model.CommonNews;
import mobi.welbelor.vemalecomreader.model.CommonNewsDao;
import mobi.welbelor.vemalecomreader.model.WordLove;
import mobi.welbelor.vemalecomreader.model.WordLoveDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentViewerActivityTest {
	/**
	 * The application the activity runs in, so rows inserted through its DAOs are the ones the
	 * viewer reads.
	 */
	private VemaleComApplication app = (VemaleComApplication) RuntimeEnvironment.getApplication();

	private ContentViewerActivity open(String url, long id, int type) {
		Intent intent = new Intent(app, ContentViewerActivity.class).putExtra("url", url).putExtra("id", id)
				.putExtra("type", type);
		// setup drives the activity through create, start and resume; idling the main looper then
		// runs whatever those steps posted.
		ContentViewerActivity viewer = Robolectric.buildActivity(ContentViewerActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return viewer;
	}

	private long insertNews() {
		// insert returns the new row id, which becomes the viewer's id extra; pinned starts null.
		return app.getCommonNewsDAO().insert(new CommonNews(null, "T", "", "karir",
				"http://www.vemale.com/karir/1.html", "", "", 1000L, null));
	}

	private int pinIcon(ContentViewerActivity viewer) {
		// Resource id the current icon drawable was built from, so it can be compared with
		// R.drawable ids.
		return shadowOf(viewer.pinItem.getIcon()).getCreatedFromResId();
	}

	@Test
	public void loadsTheMobileSiteAndKeepsLinksInTheView() {
		ContentViewerActivity viewer = open("http://www.vemale.com/karir/1.html", insertNews(), 0);
		ShadowWebView web = shadowOf(viewer.webView);
		assertEquals("http://m.vemale.com/karir/1.html", web.getLastLoadedUrl());

		// true means the app handled the link itself, loading its mobile form in the same view.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(viewer.webView, "http://www.vemale.com/2.html"));
		assertEquals("http://m.vemale.com/2.html", web.getLastLoadedUrl());

		// 100 means loading is done and hides the bar; any lower value shows it again.
		web.getWebChromeClient().onProgressChanged(viewer.webView, 100);
		assertEquals(View.GONE, viewer.progressBar.getVisibility());
		web.getWebChromeClient().onProgressChanged(viewer.webView, 30);
		assertEquals(View.VISIBLE, viewer.progressBar.getVisibility());

		web.pushEntryToHistory("http://m.vemale.com/karir/1.html"); // Robolectric's WebView loads no page
		web.pushEntryToHistory("http://m.vemale.com/2.html");
		// With two history entries, back goes back once and keeps the activity; with none left to
		// go back to, it finishes.
		viewer.onBackPressed();
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(viewer.isFinishing());
		viewer.onBackPressed();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void pinTogglesTheArticleInTheDatabase() {
		ContentViewerActivity viewer = open("http://www.vemale.com/karir/1.html", insertNews(), 0);
		// A row inserted with pinned null starts with the unpinned icon.
		assertEquals(R.drawable.btn_pinned_default, pinIcon(viewer));

		shadowOf(viewer).clickMenuItem(R.id.menu_favorite);
		// Counting rows with pinned = true checks the database itself, not just the icon.
		assertEquals(1, app.getCommonNewsDAO().queryBuilder().where(CommonNewsDao.Properties.Pinned.eq(true)).count());
		assertEquals(R.drawable.btn_pinned_pressed, pinIcon(viewer));
		assertEquals("News Pinned", ShadowToast.getTextOfLatestToast());

		// A second click unpins, back to zero pinned rows.
		shadowOf(viewer).clickMenuItem(R.id.menu_favorite);
		assertEquals(0, app.getCommonNewsDAO().queryBuilder().where(CommonNewsDao.Properties.Pinned.eq(true)).count());
		assertEquals(R.drawable.btn_pinned_default, pinIcon(viewer));
	}

	@Test
	public void pinTogglesTheWordOfLove() {
		// word_id 5; the row id returned is what the viewer receives as id.
		long id = app.getWordLoveDAO().insert(new WordLove(null, 5L, "W", "A", "S", "/w/5", null));
		// type 1 points the pin action at WORD_LOVE instead of COMMON_NEWS.
		ContentViewerActivity viewer = open("http://www.vemale.com/w/5", id, 1);

		shadowOf(viewer).clickMenuItem(R.id.menu_favorite);
		assertEquals(1, app.getWordLoveDAO().queryBuilder().where(WordLoveDao.Properties.Pinned.eq(true)).count());
		assertEquals("Word Pinned", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersTheFullUrlAsPlainText() throws Exception {
		open("http://www.vemale.com/karir/1.html", insertNews(), 0);
		// ABS's ShareActionProvider keeps its intent in its package-private ActivityChooserModel.
		Class<?> model = Class.forName("com.actionbarsherlock.widget.ActivityChooserModel");
		Method get = model.getMethod("get", Context.class, String.class);
		Method getIntent = model.getMethod("getIntent");
		get.setAccessible(true);
		getIntent.setAccessible(true);
		// get is static, hence the null receiver; the model kept for the share history file holds
		// the intent set on the provider.
		Intent share = (Intent) getIntent.invoke(get.invoke(null, app, "share_history.xml"));
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The full URL as passed in, not the mobile form the WebView loads.
		assertEquals("http://www.vemale.com/karir/1.html", share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
