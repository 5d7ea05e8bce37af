/*
 * Main screen: its content frame holds either a VerticalPager over every CommonNews row, newest
 * Java_date first, or the fragment restored from saved state or chosen through switchContent. The
 * behind view always gets a new MenuFragment. onCreate also schedules a repeating alarm that
 * starts ServiceActiv every fifteen minutes, beginning fifteen minutes after launch. It also
 * starts AsyncReloader, which runs app.reloadDB on a background thread.
 */
package mobi.welbelor.vemalecomreader;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import de.greenrobot.dao.query.QueryBuilder;

import id.flwi.util.ActivityUtil;

import java.util.Calendar;

import mobi.welbelor.vemalecomreader.model.CommonNews;
import mobi.welbelor.vemalecomreader.model.CommonNewsDao;

import service.ServiceActiv;

public class MainActivity extends BaseActivity {

    private Fragment mContent;
    private VemaleComApplication app;
    private PendingIntent pendingIntent;
    int flag;

    public MainActivity() {
        super(R.string.app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // Reads the "flag" preference, defaulting to 1. A stored 0 calls finish(), but
            // finish() only requests closing, so the rest of onCreate still runs, including the
            // alarm and the reload.
            flag = ActivityUtil.getSharedPreferenceInt(context, "flag", 1);

            Log.e("flag : ", "" + flag);
            if (flag == 0) {
                finish();
            } else {
                Log.e("Flag main activity", "" + flag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // On recreation, the fragment saved under "mContent" by onSaveInstanceState is restored
        // instead of building a new pager.
        if (savedInstanceState != null) {
            Log.i("INFO STATE", "savedInstanceState not null");
            mContent = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
        }
        if (mContent == null) {
            Log.i("INFO STATE", "savedInstanceState null");

            // query all news, newest first
            QueryBuilder<CommonNews> qb = newsDao.queryBuilder();
            qb.orderDesc(CommonNewsDao.Properties.Java_date);

            // The pager receives the QueryBuilder itself rather than a loaded list.
            mContent = new VerticalPager(qb);

        }
        // set the Above View
        setContentView(R.layout.content_frame);
        // replace keeps exactly one fragment in content_frame. On recreation, this puts the
        // restored fragment back.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, mContent)
                .commit();

        // set the Behind View
        setBehindContentView(R.layout.menu_frame);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.menu_frame, new MenuFragment())
                .commit();

        app = (VemaleComApplication) this.getApplication();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // The first run is 15 minutes from now: if launched at time t, it fires at t+15 min, then
        // about every 15 minutes.
        cal.add(Calendar.MINUTE, 15);

        // Create intent to call the service
        Intent myIntent = new Intent(context,
                ServiceActiv.class);
        myIntent.putExtra("id", "1");
        // Request code 0, flags 0 and an Intent that differs only in extras give an equal
        // PendingIntent on each onCreate, so setRepeating replaces the earlier alarm instead of
        // adding another one. RTC_WAKEUP uses wall-clock time, so the first trigger follows the
        // clock.
        pendingIntent = PendingIntent.getService(context, 0,
                myIntent, 0);

        // Find alarm
        // It calls the service every 15 minutes
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP wakes the device when it fires.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal
                .getTimeInMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);

        // Runs on every onCreate, including recreations and the flag==0 path.
        new AsyncReloader().execute();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "mContent" key that onCreate reads back.
        getSupportFragmentManager().putFragment(outState, "mContent", mContent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("INFO", "Resume Main Activity");
    }

    /**
     * Remembers the fragment so onSaveInstanceState saves it, swaps it into content_frame, and
     * then brings the content view to the front over the menu.
     */
    public void switchContent(Fragment fragment, String title) {
        mContent = fragment;
        this.setTitle(title);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();
        getSlidingMenu().showContent();
    }

    @Override
    public void onStart() {
        super.onStart();

        EasyTracker easyTracker = EasyTracker.getInstance(this);
        easyTracker.set("&cd", "Main Activity");
        easyTracker.send(MapBuilder.createAppView().build());
    }

    class AsyncReloader extends AsyncTask<String, Integer, String> {

        // Do the long-running work in here
        protected String doInBackground(String... params) {

            try {
                // Exceptions are printed and swallowed. The task has no onPostExecute, so nothing
                // on screen reacts when it finishes.
                app.reloadDB(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
