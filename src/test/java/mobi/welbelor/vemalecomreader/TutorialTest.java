/*
 * Checks the five-page Tutorial. The next and back buttons keep position between 0 and 4, a swipe
 * moves exactly one page and keeps position in step, skip opens MainActivity, and starting the
 * activity sends an app-view hit. shownPage identifies the visible page by the drawable resource
 * of the image inside the flow's only child.
 */
package mobi.welbelor.vemalecomreader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets a freshly started activity at
	 * page 0.
	 */
	private Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();

	private int shownPage() {
		// ViewFlow holds only the current page, as child 0.
		ImageView page = (ImageView) tutorial.flow.getChildAt(0).findViewById(R.id.imageView1);
		return shadowOf(page.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void nextAndBackStayWithinTheFivePages() {
		// Six presses from page 0 would pass the last index, 4, so ending at 4 shows that next
		// stops at the last page.
		for (int i = 0; i < 6; i++) {
			tutorial.next.performClick();
		}
		assertEquals(4, tutorial.position);
		assertEquals(R.drawable.page_5, shownPage());

		for (int i = 0; i < 6; i++) {
			tutorial.back.performClick();
		}
		assertEquals(0, tutorial.position);
		assertEquals(R.drawable.page_1, shownPage());
	}

	@Test
	public void swipeMovesOnePageAndThePositionFollows() {
		tutorial.flow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
		// The pointer goes from x 300 to 20, a dx of -280, far past the touch slop, so the flow
		// moves forward from 0 to 1 and the switch listener updates position.
		tutorial.flow.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 20, 100, 0));
		assertEquals(1, tutorial.position);
		assertEquals(R.drawable.page_2, shownPage());

		// next continues from the swiped position, 1 to 2, which shows page_3.
		tutorial.next.performClick();
		assertEquals(R.drawable.page_3, shownPage());
	}

	@Test
	public void skipOpensMainActivity() {
		tutorial.skip.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startSendsTheTutorialScreenView() {
		List<Map<String, String>> hits = EasyTracker.getInstance(tutorial).hits;
		// The latest hit is the one sent when the activity started; &cd carries the screen name
		// and &t the hit type.
		Map<String, String> hit = hits.get(hits.size() - 1);
		assertEquals("Tutorial Screen", hit.get("&cd"));
		assertEquals("appview", hit.get("&t"));
	}
}
