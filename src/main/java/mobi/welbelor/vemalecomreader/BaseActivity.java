/*
 * Subclasses pass a title resource to the constructor. onCreate applies it and fetches the DAO
 * right after super.onCreate, so both are ready before a subclass's own onCreate body goes on.
 */
package mobi.welbelor.vemalecomreader;

import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.view.MenuItem;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import mobi.welbelor.vemalecomreader.model.CommonNewsDao;

/**
 * Gives a screen its title, the app's news DAO, and the action bar's home button that opens and
 * closes the sliding menu.
 */
public class BaseActivity extends SlidingFragmentActivity {
	private int mTitleRes;
	protected Context context;
	protected CommonNewsDao newsDao;

	public BaseActivity(int titleRes) {
		mTitleRes = titleRes;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(mTitleRes);
		// Kept for subclasses that need a Context inside listeners, where this would name the
		// listener.
		context = this;
		// Every screen shares the one DAO held by the application, not a copy of its own.
		newsDao = ((VemaleComApplication) getApplication()).getCommonNewsDAO();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Other items fall through to the superclass, so subclasses can still handle them.
		if (item.getItemId() == android.R.id.home) {
			getSlidingMenu().toggle();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
