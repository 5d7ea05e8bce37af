/*
 * Reloads the database in the background each time the service is started: onStart fetches the
 * application object and launches an AsyncTask that calls reloadDB, then stops the service when it
 * finishes.
 */
package service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import mobi.welbelor.vemalecomreader.VemaleComApplication;

public class ServiceActiv extends Service {
    private VemaleComApplication app;
    @Override
    public void onCreate() {
        Log.e("Dibuat", "Dibuat");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Toast.makeText(this, "MyAlarmService.onBind()", Toast.LENGTH_LONG).show();
        // Returning null means clients cannot bind, so the service works only through start
        // requests.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        // The task reads app on its worker thread, so it must be assigned before execute.
        app=(VemaleComApplication)getApplication();
        new AsyncReloader().execute();


    }

    @Override
    public boolean onUnbind(Intent intent) {
        Toast.makeText(this, "MyAlarmService.onUnbind()", Toast.LENGTH_LONG).show();
        return super.onUnbind(intent);
    }



    class AsyncReloader extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            // A failed reload is only printed, so onPostExecute still runs and stops the service.
            try {
                app.reloadDB(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The work is done, so the service stops until the alarm starts it again.
            stopSelf();
        }
    }
}
