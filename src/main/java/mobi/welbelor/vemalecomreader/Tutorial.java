/*
 * Shows a five-page tutorial in a swipeable ViewFlow with back and next arrows and a skip button
 * that opens MainActivity. The current page index is kept in a field that the arrows change and
 * the switch listener overwrites, so swipes and taps stay in step. A small adapter inside the
 * activity loads the five page drawables when it is created and binds one to each page view.
 */
package mobi.welbelor.vemalecomreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;
import java.util.List;

import org.taptwo.android.widget.ViewFlow;

public class Tutorial extends Activity {
	ViewFlow flow;
	ImageView back;
	ImageView next;
	Button skip;
	/**
	 * Index of the page on screen, from 0 to 4.
	 */
	int position=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial);
		flow = (ViewFlow) findViewById(R.id.viewFlow1);
		back = (ImageView) findViewById(R.id.imageView2);
		next = (ImageView) findViewById(R.id.imageView1);
		skip = (Button) findViewById(R.id.button1);
		
		flow.setAdapter(new TutorialAdapter(this));
		skip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Skip opens MainActivity without finishing this screen.
				startActivity(new Intent(Tutorial.this,MainActivity.class));
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stops at the first page; tapping back on page 0 does nothing.
				if (position>0) {
					position--;
					flow.setSelection(position);
				}
			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 4 is the last index of the five pages the adapter holds.
				if (position<4) {
					position++;
					flow.setSelection(position);
				}
			}
		});
		flow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
			
			@Override
			public void onSwitched(View v, int position) {
				// Swipes move the flow without the arrows, so the index is synced here.
				Tutorial.this.position=position;
			}
		});
	}
	
	@Override
	public void onStart() {
		super.onStart();

		// send view to analytics
		EasyTracker tracker = 
				EasyTracker.getInstance(this);
		tracker.set("&cd", "Tutorial Screen");
		tracker.send(MapBuilder.createAppView().build());
	}

	class TutorialAdapter extends BaseAdapter{
		Context context;
		/**
		 * Filled in the constructor in page order; its size is the page count.
		 */
		List<Drawable> drawables = new ArrayList<Drawable>();
		public TutorialAdapter(Context context) {
			this.context=context;
			drawables.add(context.getResources().getDrawable(R.drawable.page_1));
			drawables.add(context.getResources().getDrawable(R.drawable.page_2));
			drawables.add(context.getResources().getDrawable(R.drawable.page_3));
			drawables.add(context.getResources().getDrawable(R.drawable.page_4));
			drawables.add(context.getResources().getDrawable(R.drawable.page_5));
		}
		@Override
		public int getCount() {
			return drawables.size();
		}

		@Override
		public Object getItem(int position) {
			// Only getCount and getView supply data; items and ids are not used.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View v, ViewGroup viewgroup) {
			if (v==null) {
				// Recycled views are reused and only a fresh one is inflated.
				v= ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tutorial_item, null);
			}
			ImageView imageView =(ImageView) v.findViewById(R.id.imageView1);
			// Sets the page image for this position on a new or reused view.
			imageView.setImageDrawable(drawables.get(position));
			return v;
		}
		
	}
}
