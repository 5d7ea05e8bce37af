/*
 * Lists news items as snippets and opens the tapped one in ContentViewerActivity. The constructor
 * that takes a greenDAO query runs it at once and keeps the results. onCreate replaces them with
 * the saved list when there is saved state, then builds the adapter. The list is pushed to the
 * adapter again on activity creation and on every resume.
 */
package mobi.welbelor.vemalecomreader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.Serializable;
import java.util.List;

import mobi.welbelor.vemalecomreader.adapter.SnipletAdapter;
import mobi.welbelor.vemalecomreader.model.CommonNews;
import mobi.welbelor.vemalecomreader.model.CommonNewsDao;

public class SnipletListFragment extends ListFragment{

	SnipletAdapter adapter;
	Context context;
	CommonNews news;
	CommonNewsDao newsDao;
	List<CommonNews> newsList;
	QueryBuilder<CommonNews> queryBuilder;
	private VemaleComApplication app;

	/**
	 * Leaves the list unset; it is only filled when saved state is restored in onCreate.
	 */
	public SnipletListFragment() {
	}
	public SnipletListFragment(QueryBuilder<CommonNews> queryBuilder) {
		this.queryBuilder=queryBuilder;
		loadDB();
	}
	private void loadDB(){
		// Runs the query synchronously and keeps the result list.
		newsList=queryBuilder.list();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		app = (VemaleComApplication) getActivity().getApplication();
		newsDao= app.getCommonNewsDAO();
        if (savedInstanceState!=null) {
			Log.i("INFO", "savedInstanceState not null");
			// The saved list replaces the query result, so a recreated fragment shows the same
			// items without querying again.
			newsList = (List<CommonNews>) savedInstanceState.getSerializable("list");
		}
		adapter = new SnipletAdapter(context, newsList);
		setListAdapter(adapter);
		Log.i("INFO", "SnipletListFragment Create");
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Uses the same list as onCreate, so list positions stay in step with the adapter's rows.
		adapter.setContents(newsList);
	}
	
	@Override
	public void onListItemClick(ListView lv, View v, int position, long id) {
		Intent intent = new Intent(context,ContentViewerActivity.class);
		// The position indexes newsList, which holds the same items as the adapter's rows.
		intent.putExtra("url",newsList.get(position).getFull_url());
		intent.putExtra("id",newsList.get(position).getId());
		intent.putExtra("type",0);
		startActivity(intent);
	}
	
	private void switchFragment(Fragment fragment , String title) {
		MainActivity mainActivity = (MainActivity) getActivity();
		mainActivity.switchContent(fragment,title);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back under the same "list" key in onCreate.
		outState.putSerializable("list", (Serializable) newsList);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		adapter.setContents(newsList);
		// Refreshes the rows on each return to the screen.
		adapter.notifyDataSetChanged();
		Log.i("INFO", "Resume newsSize "+newsList.size());
	}
}
