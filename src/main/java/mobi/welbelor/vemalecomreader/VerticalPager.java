/*
 * Builds a ViewPager turned vertical and fills it with two child fragments drawn from one greenDAO
 * query. Touches are rotated into the axis the stock pager expects, and drawn pages are moved back
 * into a column, so the pager's own paging logic is unchanged. Drags over the row list go to the
 * list until it reaches an end.
 */
package mobi.welbelor.vemalecomreader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import de.greenrobot.dao.query.QueryBuilder;

import mobi.welbelor.vemalecomreader.model.CommonNews;

/**
 * Two pages stacked vertically: the query's top story as a card, and below it every news item of
 * the query as a row. On recreation the pages come back with their saved lists.
 */
public class VerticalPager extends Fragment {
	/**
	 * Set only by the one-argument constructor; page 0 receives its list() results, page 1 the
	 * builder itself.
	 */
	private QueryBuilder<CommonNews> queryBuilder;

	public VerticalPager() {
	}

	public VerticalPager(QueryBuilder<CommonNews> queryBuilder) {
		this.queryBuilder = queryBuilder;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewPager pager = new VerticalViewPager(getActivity());
		// FragmentPagerAdapter names its child fragments after this id, which lets restored
		// children be matched and reused on recreation instead of being rebuilt by getItem.
		pager.setId(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public Fragment getItem(int position) {
				if (position == 0) {
					// list() runs the query now and hands the page a fixed list of results.
					return SinglePageFragment.newInstance(queryBuilder.list());
				}
				return new SnipletListFragment(queryBuilder);
			}
		});
		return pager;
	}

	/**
	 * support-v4's ViewPager turned on its side: each page is moved from its place in the row to
	 * its place in the column, and touches have their axes swapped.
	 */
	static class VerticalViewPager extends ViewPager {
		VerticalViewPager(Context context) {
			super(context);
			setPageTransformer(false, new PageTransformer() {
				@Override
				public void transformPage(View page, float position) {
					// For a page at position 1 on a 400×800 pager: it is laid out 400 px to the
					// right, shifted back by -400 and down by 800, so it sits directly below the
					// first page.
					page.setTranslationX(-position * page.getWidth());
					page.setTranslationY(position * page.getHeight());
				}
			});
		}

		private MotionEvent swapXY(MotionEvent ev) {
			// Scales each coordinate into the other axis's range: on a view 400 wide and 800 tall,
			// (100, 400) becomes (200, 200), and a second call turns it back into (100, 400).
			ev.setLocation(ev.getY() / getHeight() * getWidth(), ev.getX() / getWidth() * getHeight());
			return ev;
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
			// The same event object goes on to the child views, so its original coordinates must
			// be restored first.
			swapXY(ev);
			return intercepted;
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			return super.onTouchEvent(swapXY(ev));
		}

		// The row list claims any drag past its own, smaller touch slop, so the claim is left
		// unheeded and canScroll decides instead.
		@Override
		public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		}

		// A drag goes to the row list while the list can still scroll that way.
		@Override
		protected boolean canScroll(View v, boolean checkV, int dy, int x, int y) {
			if (v instanceof AbsListView) {
				// super.canScroll walks the children under the touch point and calls this method
				// for each, so a list at any depth is found; -dy turns the finger's direction into
				// the list's scroll direction.
				return v.canScrollVertically(-dy);
			}
			return super.canScroll(v, checkV, dy, x, y);
		}
	}
}
