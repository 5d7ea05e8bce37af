// Stand-in for the sliding menu library (not served): the menu lies over the content, shown or hidden.
package com.jeremyfeinstein.slidingmenu.lib;

import android.view.View;

public class SlidingMenu {
	private final View menu;

	public SlidingMenu(View menu) {
		this.menu = menu;
		showContent();
	}

	public void toggle() {
		// Shows or hides instantly; the library animates.
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void showContent() {
		menu.setVisibility(View.GONE);
	}
}
