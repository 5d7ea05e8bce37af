/*
 * Adapter for CommonNews rows: each row shows the news image, loaded asynchronously by Universal
 * Image Loader with rounded corners and memory and disk caching, the title, and the Java timestamp
 * formatted as a date and time. The list is held by reference and swapped through setContents,
 * after which the caller has to notify the adapter.
 */
package mobi.welbelor.vemalecomreader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import id.flwi.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import mobi.welbelor.vemalecomreader.R;
import mobi.welbelor.vemalecomreader.model.CommonNews;

public class SnipletAdapter extends BaseAdapter {
	List<CommonNews> contents = new ArrayList<CommonNews>();
	Context context; 
	ImageLoader loader = ImageLoader.getInstance();
	DisplayImageOptions options;
	public SnipletAdapter(Context context, List<CommonNews> contents) {
		super();
		this.contents = contents;
		this.context = context;
		
		// ImageLoader is a process-wide singleton, so this configuration applies to every image it
		// loads, not only this adapter's.
		loader.init(ImageLoaderConfiguration.createDefault(context));
		
		// The same drawable stands in while loading, for a null or empty URL and on failure;
		// RoundedBitmapDisplayer(10) rounds corners with a radius of 10 pixels.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.android)
		.showImageForEmptyUri(R.drawable.android)
		.showImageOnFail(R.drawable.android)
		.cacheInMemory()
		.cacheOnDisc()
		.displayer(new RoundedBitmapDisplayer(10))
		.build();
	}
	/**
	 * Only swaps the reference; the list view redraws after notifyDataSetChanged.
	 */
	public void setContents(List<CommonNews> contents) {
		this.contents = contents;
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public Object getItem(int position) {
		return contents.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View v = convertView;

		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.sniplet, null);
		}
		TextView title = (TextView) v.findViewById(R.id.sniplet);
		TextView date = (TextView) v.findViewById(R.id.textView2);
		ImageView img = (ImageView)v.findViewById(R.id.imageView1);
		loader.displayImage(contents.get(pos).getImage_url(), img, options);
		title.setText(contents.get(pos).getTitle());
		// "H:mm" prints the hour without a leading zero, e.g. 9:07 rather than 09:07.
		date.setText(DateUtil.TimeStampToDateString(contents.get(pos).getJava_date(), "dd/MM/yyyy H:mm"));
		
		return v;
	}

}
