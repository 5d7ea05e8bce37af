/*
 * Helpers the tests share. startApi must be called before any load begins, because it routes the
 * app's HTTP traffic to the local server. data and article build JSON in the shape that server
 * reads. settle lets a test wait until the app's background loads have finished and their results
 * have reached the UI.
 */
package mobi.welbelor.vemalecomreader;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import api.ApiServer;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/** Joins the app to the content-API stand-in and waits for its background work. */
final class TestApp {

	/** Starts the stand-in on a free port and points the app's HTTP proxy at it. */
	static ApiServer startApi(JSONObject data) throws IOException {
		// Port 0 lets the system pick a free port; getPort reports the one actually bound.
		ApiServer api = new ApiServer(data, 0);
		// Plain HTTP requests to any host now go through the local server, which answers by the
		// last path segment alone, so the app's real URLs need no change.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(api.getPort()));
		return api;
	}

	static JSONObject data(JSONObject... articles) throws Exception {
		// quotes and words start empty; tests append to them directly.
		return new JSONObject().put("articles", new JSONArray(articles)).put("quotes", new JSONArray())
				.put("words", new JSONArray());
	}

	static JSONObject article(String title, String category, long time) throws Exception {
		return new JSONObject().put("title", title).put("publish_date", "").put("category", category)
				.put("full_url", "http://www.vemale.com/" + title).put("image_url", "").put("snippet", "")
				.put("java_time", time);
	}

	/** Waits for the AsyncTasks started so far, then runs what they posted to the main thread. */
	static void settle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in submission order, so when this countdown
		// runs, every AsyncTask queued before it has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(30, TimeUnit.SECONDS);
		// Results posted to the main thread, such as onPostExecute, run only when the looper is
		// idled here.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
