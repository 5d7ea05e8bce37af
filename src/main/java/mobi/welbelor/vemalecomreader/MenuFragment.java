/*
 * Builds the side navigation menu as an expandable list and turns taps on it into content screens.
 * onCreate reads the group titles and six sub-menu string arrays from resources, attaches a
 * sub-menu to each group whose title matches one of six fixed names, and wraps the result in the
 * adapter. onCreateView attaches that adapter to the list, and onActivityCreated then wires the
 * expand, group-click and child-click listeners, so it relies on onCreateView having run first.
 * Most taps build a greenDAO query on the shared news DAO, newest first, and hand a pager built on
 * it to the hosting MainActivity through switchFragment.
 */
package mobi.welbelor.vemalecomreader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mobi.welbelor.vemalecomreader.adapter.Event;
import mobi.welbelor.vemalecomreader.adapter.MeniItem;
import mobi.welbelor.vemalecomreader.adapter.MenuListAdapter;
import mobi.welbelor.vemalecomreader.model.CommonNews;
import mobi.welbelor.vemalecomreader.model.CommonNewsDao;

public class MenuFragment extends Fragment{
	/**
	 * Built once in onCreate and attached to the list in onCreateView.
	 */
	MenuListAdapter adapter;
	ExpandableListView listView;
	/**
	 * Shared news DAO taken from the application object; every query built here starts from it.
	 */
	CommonNewsDao newsDao;
	String []menus;
	String []submenus1;
	String []submenus2;
	String []submenus3;
	String []submenus4;
	String []submenus5;
	String []submenus6;
	/**
	 * One entry per group title, in the order of the menu resource array; group and child click
	 * positions index straight into it.
	 */
	List<MeniItem> list;
	DisplayMetrics metrics;
	Context context;
	/**
	 * Screen width in pixels, read in onCreate and used in onActivityCreated to place the group
	 * indicator.
	 */
	int width;
	List<Event> events = new ArrayList<Event>();
	int [] menusub = new int[]{2,3,4,5,6,7};
	/**
	 * Starts at 0, so the first expansion of any other group collapses group 0.
	 */
	int lastExpandedGroupPosition = 0;
	private VemaleComApplication app;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=getActivity();
		app = (VemaleComApplication) getActivity().getApplication();
		newsDao= app.getCommonNewsDAO();
		menus = getResources().getStringArray(R.array.menu_item);
		submenus1 = getResources().getStringArray(R.array.Inspiring);
		submenus2 = getResources().getStringArray(R.array.BodyMind);
		submenus3 = getResources().getStringArray(R.array.Relationship);
		submenus4 = getResources().getStringArray(R.array.Kuliner);
		submenus5 = getResources().getStringArray(R.array.Fashion);
		submenus6 = getResources().getStringArray(R.array.Plus);
		list = new ArrayList<MeniItem>();
		metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
		List<String> listsubmenu = new ArrayList<String>();
		List<String> listsubmenu2 = new ArrayList<String>();
		List<String> listsubmenu3 = new ArrayList<String>();
		List<String> listsubmenu4 = new ArrayList<String>();
		List<String> listsubmenu5 = new ArrayList<String>();
		List<String> listsubmenu6 = new ArrayList<String>();
		for (int i=0;i<menus.length;i++) {
			MeniItem item = new MeniItem();
			item.setTitle(menus[i]);
			// Titles are matched by exact string; a title that matches none of the six names is
			// still added below but gets no sub-menu.
			if(menus[i].equals("Inspiring")){
				// Each branch fills its own list, so no two groups share a sub-menu instance.
				for (int j=0;j<=submenus1.length-1;j++) {
					listsubmenu.add(submenus1[j]);
				}
				item.setSubMenu(listsubmenu);
			}
			else if(menus[i].equals("Body & Mind")){
				for (int j=0;j<=submenus2.length-1;j++) {
					listsubmenu2.add(submenus2[j]);
				}
				item.setSubMenu(listsubmenu2);
			}
			else if(menus[i].equals("Relationship")){
				
				for (int j=0;j<=submenus3.length-1;j++) {
					listsubmenu3.add(submenus3[j]);
				}
				item.setSubMenu(listsubmenu3);
			}
			else if(menus[i].equals("Kuliner")){
				for (int j=0;j<=submenus4.length-1;j++) {
					listsubmenu4.add(submenus4[j]);
				}
				item.setSubMenu(listsubmenu4);
			}
			else if(menus[i].equals("Fashion")){
				for (int j=0;j<=submenus5.length-1;j++) {
					listsubmenu5.add(submenus5[j]);
				}
				item.setSubMenu(listsubmenu5);
			}
			else if(menus[i].equals("Plus")){
				for (int j=0;j<=submenus6.length-1;j++) {
					listsubmenu6.add(submenus6[j]);
				}
				item.setSubMenu(listsubmenu6);
			}
			list.add(item);
		}
		// The adapter holds the same list, so list positions match the group positions the
		// listeners receive.
		adapter = new MenuListAdapter(context, list);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i("INFO WIDTH", "Width "+width);
        // Places the group indicator from the screen width taken in onCreate, since the list is not
        // laid out yet; e.g. a width of 1080 px gives bounds 830 to 880.
        listView.setIndicatorBounds(width-(50 + 200), width-200);

		listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				Log.i("INFO", "Group Expand on Pos "+groupPosition);
                // keep only one group expanded at a time
                if (groupPosition != lastExpandedGroupPosition) {
                    // Collapsing fires no expand event, so this cannot recurse; after expanding 2
                    // then 4, group 2 is collapsed and 4 is remembered.
                    listView.collapseGroup(lastExpandedGroupPosition);
                }
                lastExpandedGroupPosition = groupPosition;
			}
		});
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int pos, long id) {
				Log.i("INFO", "Group Clicked");
				// Positions are fixed indexes into the menu array: 0 shows all news, 1 shows
				// pinned news, 2 filters by its own title lowercased, and 9 opens the About
				// screen; other positions only expand or collapse.
				if (pos == 0) {
					Calendar calendar = Calendar.getInstance();
					calendar.add(Calendar.DATE, -7);
					Log.i("INFO", calendar.getTime().toString());
					QueryBuilder<CommonNews> queryBuilder = 
							newsDao.queryBuilder().orderDesc(CommonNewsDao.Properties.Java_date);
					// No filter here, only newest-first order, under a fixed title rather than the
					// group's own.
					switchFragment(new VerticalPager(queryBuilder),"Terbaru");
				}
				if (pos == 1) {
					QueryBuilder<CommonNews> queryBuilder = 
							newsDao.queryBuilder().where(CommonNewsDao.Properties.Pinned.eq(true)).orderDesc(CommonNewsDao.Properties.Java_date);
					switchFragment(new VerticalPager(queryBuilder), list.get(pos).getTitle());
					
				}
				if (pos == 2) {
					QueryBuilder<CommonNews> queryBuilder = 
							newsDao.queryBuilder()
							.where(CommonNewsDao.Properties.Category.eq(list.get(pos).getTitle().toLowerCase()))
							.orderDesc(CommonNewsDao.Properties.Java_date);
					switchFragment(new VerticalPager(queryBuilder),list.get(pos).getTitle());
					
				}
				if(pos == 9){
					switchFragment(new About(), list.get(pos).getTitle());

				}
				// Returning false lets the list still expand or collapse the group after the
				// screen is switched.
				return false;
			}
		});
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Child positions index the group's sub-menu list, so a tap can only come from a
				// group that has one.
				String category = list.get(groupPosition).getSubMenu().get(childPosition);
				Log.i("INFO", "Category "+category);
				// Group 3, child 3 opens a dedicated screen instead of a category query.
				if (groupPosition==3 && childPosition==3) {
					switchFragment(new WoldOfLoveFragment(),"Words Of Love");
					
				}
				else{
					QueryBuilder<CommonNews> queryBuilder = 
							newsDao.queryBuilder().where(CommonNewsDao.Properties.Category.eq(category.replace("&", "dan").toLowerCase()))
							.orderDesc(CommonNewsDao.Properties.Java_date);
					switchFragment(new VerticalPager(queryBuilder), category);
				}
				
				// Returning true marks the click as handled.
				return true;
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.event_more, container,false);
		listView =  (ExpandableListView)view.findViewById(R.id.expandableList);
		listView.setAdapter(adapter);
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	private void switchFragment(Fragment fragment , String title) {
		// The cast needs the host activity to be a MainActivity.
		MainActivity mainActivity = (MainActivity) getActivity();
		mainActivity.switchContent(fragment,title);
	}
	/**
	 * Converts density-independent pixels to pixels, rounding to the nearest whole pixel; 10 dips
	 * at density 1.5 gives 15.5, cast down to 15.
	 */
	public int getPixelsFromDips(float dips){
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
     }
}
