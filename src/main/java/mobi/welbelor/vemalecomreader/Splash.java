/*
 * Start-up screen that makes sure the local news database has been loaded before the main app
 * runs. A saved preference "flag" equal to 1 marks an earlier successful load; in that case
 * MainActivity is started straight away. Otherwise AsyncReloader shows a modal progress dialog,
 * reloads the database off the main thread, stores the result back into "flag", reports it in a
 * toast and moves on to the Tutorial screen.
 */
package mobi.welbelor.vemalecomreader;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.crashlytics.android.Crashlytics;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import id.flwi.util.ActivityUtil;

public class Splash extends SherlockActivity {
	private static final int DIALOG_TASKING = 1;

	private VemaleComApplication app;
	private Context context;
	private Dialog progress;
	/**
	 * 1 after a successful reload, 0 otherwise; written by the background task and read on the
	 * main thread in onPostExecute.
	 */
	int flag;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Crashlytics.start(this);
		setContentView(R.layout.splash);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		context=getApplicationContext();
		app = (VemaleComApplication) getApplication();
		flag =ActivityUtil.getSharedPreferenceInt(context, "flag", 0);
		if (flag ==1) {
			Intent intent = new Intent(context, MainActivity.class);
			// Clears any activities above MainActivity if it is already in the task.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ActivityUtil.setSharedPreference(context, "flag", flag);
			startActivity(intent);
		}
		else{
			// Runs only when no successful load is recorded.
			new AsyncReloader().execute();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();

		// send view to analytics
		EasyTracker tracker = 
				EasyTracker.getInstance(this);
		tracker.set("&cd", "Splash Screen");
		tracker.send(MapBuilder.createAppView().build());
	}
	
	class AsyncReloader extends AsyncTask<String, Integer, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.e("execute", "Execute");
			progress = new Dialog(Splash.this,R.style.AppTheme);
			progress.setContentView(R.layout.progresbar);
			// The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
			progress.setCancelable(false);
			progress.show();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// Any exception from the reload is caught and recorded as flag 0.
				app.reloadDB(getApplicationContext());
				flag=1;
			} catch (Exception e) {
				flag=0;
			}
			return null;
		}
		//update content in UI thread
		@Override
		protected void onPostExecute(String result) {
			try {
				Log.e("post excute", "Post Execute");
				progress.dismiss();
				if(flag==1){
					Toast.makeText(context, "Loading Success",Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(context, "Loading Failed",Toast.LENGTH_LONG).show();
					finish();
				}
				
				Intent intent = new Intent(context, Tutorial.class);
				// The result is saved either way, so a 0 makes the next start reload again.
				ActivityUtil.setSharedPreference(context, "flag", flag);
				startActivity(intent);
				finish();
			} catch (Exception e) {
			}
		}
	}
		
}
