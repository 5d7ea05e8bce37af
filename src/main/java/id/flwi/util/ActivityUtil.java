/*
 * Reads and writes int values in the app's default shared preferences; commit writes
 * synchronously, so a value just set can be read back at once.
 */
package id.flwi.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class ActivityUtil {

	public static int getSharedPreferenceInt(Context context, String key, int defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
	}

	public static void setSharedPreference(Context context, String key, int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
	}
}
