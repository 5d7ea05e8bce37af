// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

import android.util.Log;

final class ba {
    static void b(String m, Throwable t) {
        Log.e("Crashlytics", m, t);
    }
}
