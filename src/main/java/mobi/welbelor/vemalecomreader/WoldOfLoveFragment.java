/*
 * List fragment showing stored words of love, highest word_id first, built from a list found in
 * the saved state under "list" or else from a DAO query. Tapping a row opens ContentViewerActivity
 * with the site URL, the row id and type 1. onStart reports a screen view to Google Analytics
 * through EasyTracker.
 */
package mobi.welbelor.vemalecomreader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import mobi.welbelor.vemalecomreader.adapter.WordOfLoveAdapter;
import mobi.welbelor.vemalecomreader.model.WordLove;
import mobi.welbelor.vemalecomreader.model.WordLoveDao;

public class WoldOfLoveFragment extends ListFragment{
	/**
	 * Shared with the adapter and read by onListItemClick, so a click position indexes straight
	 * into it.
	 */
	List<WordLove> list;
	WordOfLoveAdapter adapter;
	Context context;
	QueryBuilder<WordLove> queryBuilder;
	WordLove word;

	WordLoveDao wordLoveDao;
	private VemaleComApplication app;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		context = getActivity();

		app = (VemaleComApplication) getActivity().getApplication();
		wordLoveDao = app.getWordLoveDAO();
		
		if(savedInstanceState != null){
			Log.i("INFO", "savedInstanceState not null");
			// Unchecked cast; every WordLove in the list has to be serializable for it to be
			// stored in the bundle.
			list = (List<WordLove>) savedInstanceState.getSerializable("list");
		}
		// nothing saved under "list": load from the database
		if(list == null){

			// Descending by Word_id, so the word with the largest server id is at position 0.
			final QueryBuilder<WordLove> queryBuilder = wordLoveDao.queryBuilder().orderDesc(WordLoveDao.Properties.Word_id);
			list =  queryBuilder.list();

		}
		adapter = new WordOfLoveAdapter(context, list);
		setListAdapter(adapter);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		adapter.setContents(list);
	}
	@Override
	public void onListItemClick(ListView lv, View v, int position, long id) {
		Intent intent = new Intent(context, ContentViewerActivity.class);
		intent.putExtra("url", "http://www.vemale.com"+ list.get(position).getFull_url());
		intent.putExtra("id", list.get(position).getId());
		intent.putExtra("type", 1); // for loveword
		startActivity(intent);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Hands the same list back and forces a redraw so rows reflect any change made while
		// paused.
		adapter.setContents(list);
		adapter.notifyDataSetChanged();
	}
	@Override
	public void onStart() {
	    super.onStart();
	    EasyTracker easyTracker = EasyTracker.getInstance(getActivity());
	    // "&cd" sets the screen name that the following app-view hit is recorded under.
	    easyTracker.set("&cd", "WordOfLove Fragment");
	    easyTracker.send(MapBuilder
	        .createAppView()
	        .build()
	    );
	}

}
