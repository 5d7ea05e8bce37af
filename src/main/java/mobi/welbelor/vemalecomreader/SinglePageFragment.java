/*
 * Shows the first news item of a list as one page: its image, title and formatted date, with a tap
 * on the page opening the full article in ContentViewerActivity. newInstance puts the list
 * straight into a field, and onSaveInstanceState writes it to the saved state so that onCreate can
 * read it back after the fragment is recreated. onCreateView finds the views, and
 * onActivityCreated fills them from the list, showing the footer only when the list has an item.
 */
package mobi.welbelor.vemalecomreader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import id.flwi.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mobi.welbelor.vemalecomreader.model.CommonNews;
import mobi.welbelor.vemalecomreader.model.CommonNewsDao;

public class SinglePageFragment extends Fragment{
	private static final String KEY_CONTENT = "SinglePageFragment";
	Context context;
	ImageView image;
	TextView title;
	TextView date;
	LinearLayout linearLayout;
	LinearLayout fotter;
	CommonNewsDao newsDao;
	/**
	 * Starts empty so the size check in onActivityCreated is safe when no list was passed in or
	 * restored.
	 */
	List<CommonNews> news = new ArrayList<CommonNews>();
	private Fragment mContent;
	private VemaleComApplication app;
	ImageLoader loader = ImageLoader.getInstance();
	/**
	 * The same drawable serves as placeholder, empty-URI image and failure image; images are
	 * cached in memory and on disk.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
	.showStubImage(R.drawable.splashscreen2)
	.showImageForEmptyUri(R.drawable.splashscreen2)
	.showImageOnFail(R.drawable.splashscreen2)
	.cacheInMemory()
	.cacheOnDisc()
	.build();
	
	public static SinglePageFragment newInstance(List<CommonNews> news) {
		SinglePageFragment f = new SinglePageFragment();
		Bundle args = new Bundle();
		args.putString("pageTag", "singgle");
		f.setArguments(args);
		// The list is kept only in this field, not in the arguments bundle, so after recreation it
		// comes back only through the saved state.
		f.news=news;
		return f;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		// The loader is a shared singleton and is initialised with a default configuration before
		// any image is displayed.
		loader.init(ImageLoaderConfiguration.createDefault(context));
		mContent = this;
		if (savedInstanceState!=null) {
			Log.i("INFO", "savedInstanceState not null");
			// Restores the list saved under "list" by onSaveInstanceState.
			news = (List<CommonNews>) savedInstanceState.getSerializable("list");
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only the first item is shown; any others in the list are ignored here.
		if(news.size()>0){
			loader.displayImage(news.get(0).getImage_url(), image, options);
			title.setText(news.get(0).getTitle());
			date.setText(DateUtil.TimeStampToDateString(news.get(0).getJava_date(),
					"dd/MM/yyyy H:mm"));
			linearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,ContentViewerActivity.class);
					intent.putExtra("url",news.get(0).getFull_url());
					intent.putExtra("id",news.get(0).getId());
					// Extras carry the article URL, its id and a type of 0.
					intent.putExtra("type",0);
					startActivity(intent);
				}
			});
			fotter.setVisibility(LinearLayout.VISIBLE);
		}
		else{
			// With no item the footer is hidden and no click listener is set.
			fotter.setVisibility(LinearLayout.GONE);
		}	
	}
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.singlepage, container,false);
		image = (ImageView) view.findViewById(R.id.imageView1);
		title = (TextView) view.findViewById(R.id.textView1);
		date = (TextView) view.findViewById(R.id.textView2);
		linearLayout = (LinearLayout) view.findViewById(R.id.container);
		fotter = (LinearLayout) view.findViewById(R.id.fotter);
		return view;
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The cast needs the list at runtime to be serializable, which holds for an ArrayList of
		// serializable items.
		outState.putSerializable("list", (Serializable) news);
	}
}
