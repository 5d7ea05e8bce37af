/*
 * Walks through the app as a user would and prints each screen. It starts the API server with the
 * data file and follows the chain of activities begun by the launcher intent. Each activity is
 * built, its background work is waited for, and its title, any new toast and its visible texts are
 * printed. The chain ends when an activity starts no other. On MainActivity, the home button also
 * opens the side menu, which is printed as well. The toasts count carries across screens, so a
 * toast is reported only on the screen where it first appears.
 */
package mobi.welbelor.vemalecomreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command (kept out of the test run): runs the app in Robolectric against the
 * content-API stand-in, launches it twice from the launcher and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * The toast count already reported; print compares against it, so an older toast is not shown
	 * twice.
	 */
	private int toasts;

	@Test
	public void start() throws Exception {
		ApiServer api = TestApp.startApi(ApiServer.load(new File("stubs/api-data.json")));
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The second pass runs in the same application with the state the first left behind, so it
		// shows what a later launch does.
		for (int launch = 1; launch <= 2; launch++) {
			System.out.println("=== launch " + launch);
			for (Intent intent = launcher; intent != null;) {
				// The class comes from the started intent's component, and the intent itself is
				// passed on, so each activity sees the extras it was started with.
				Activity activity = Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
						.setup().get();
				TestApp.settle();
				print(activity);
				if (activity instanceof MainActivity) {
					shadowOf(activity).clickMenuItem(android.R.id.home);
					TestApp.settle();
					System.out.println("--- the side menu, opened by the home button");
					// printTexts prints only shown views, so the menu's texts appear only because
					// the click above made the menu visible.
					printTexts(activity.findViewById(R.id.menu_frame));
				}
				// The next hop is the activity this one started; null ends the chain for this
				// launch.
				intent = shadowOf(activity).getNextStartedActivity();
			}
		}
		api.stop();
	}

	private void print(Activity activity) {
		System.out.println("--- " + activity.getClass().getSimpleName() + ": \"" + activity.getTitle() + "\"");
		if (ShadowToast.shownToastCount() > toasts) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		toasts = ShadowToast.shownToastCount();
		printTexts(activity.getWindow().getDecorView());
	}

	private static void printTexts(View view) {
		// Buttons are TextViews too, so their labels are printed; empty texts and hidden views are
		// skipped.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			// Children are visited depth first in layout order, so the output follows the view
			// tree from top to bottom.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
