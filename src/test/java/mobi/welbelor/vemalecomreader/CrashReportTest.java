/*
 * Robolectric test of crash reporting across launches of Splash: an uncaught exception must leave
 * one report file, and the next launch must ask about it and remove the file whichever button is
 * chosen. After always send, a later launch removes the report without asking. The polling helpers
 * bound each wait to about five seconds, idling the main looper so work posted from other threads
 * can run.
 */
package mobi.welbelor.vemalecomreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import id.flwi.util.ActivityUtil;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
	/**
	 * Reports are expected as files in this directory; the test only counts its entries.
	 */
	private File reports = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crashlytics");

	@Before
	public void laterLaunch() {
		ActivityUtil.setSharedPreference(RuntimeEnvironment.getApplication(), "flag", 1);
	}

	private void startAndCrash() {
		Robolectric.buildActivity(Splash.class).setup();
		// Calls the current default handler directly with a fresh thread object, so nothing
		// actually dies and the test keeps running.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), new IllegalStateException("boom"));
		// Exactly one file, which holds only if the previous round emptied the directory.
		assertEquals(1, reports.list().length);
	}

	/** Starts the app again and waits, a bounded time, for the dialog that asks about the report. */
	private AlertDialog nextStartAsks() throws InterruptedException {
		// Clears the remembered dialog so that one from an earlier launch is not taken for this
		// one.
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(Splash.class).setup();
		// At most 100 tries of 50 ms, about 5 s in all.
		for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private void reportIsRemoved() throws InterruptedException {
		// Same bound as the dialog wait: about 5 s before the assertion below fails.
		for (int i = 0; i < 100 && reports.list().length > 0; i++) {
			shadowOf(Looper.getMainLooper()).idle(); // runs the dialog's click
			Thread.sleep(50);
		}
		assertEquals(0, reports.list().length);
	}

	@Test
	public void aCrashIsWrittenAndOfferedAtTheNextStart() throws Exception {
		startAndCrash();
		nextStartAsks().getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // send
		reportIsRemoved();

		startAndCrash();
		nextStartAsks().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // don't send
		reportIsRemoved();

		startAndCrash();
		// After always send, the launch below must remove the report without showing a dialog.
		nextStartAsks().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // always send
		reportIsRemoved();

		startAndCrash();
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(Splash.class).setup();
		reportIsRemoved();
		// No dialog was shown at all on this last launch.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
	}
}
