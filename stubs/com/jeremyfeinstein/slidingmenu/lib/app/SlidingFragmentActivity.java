// Stand-in for the sliding menu library (not served): the behind view is added over the content view.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends SherlockFragmentActivity {
	private SlidingMenu slidingMenu;

	public void setBehindContentView(int layoutResID) {
		View behind = getLayoutInflater().inflate(layoutResID, null);
		addContentView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		slidingMenu = new SlidingMenu(behind);
	}

	public SlidingMenu getSlidingMenu() {
		// Null until setBehindContentView runs; the library creates the menu in onCreate.
		return slidingMenu;
	}
}
