// Stand-in for Google Analytics' EasyTracker.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasyTracker {
    private static final EasyTracker I = new EasyTracker();
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private final Map<String, String> f = new HashMap<String, String>();

    public static EasyTracker getInstance(Context c) {
        return I;
    }

    public synchronized void set(String k, String v) {
        f.put(k, v);
    }

    /**
     * Records and logs the hit, where EasyTracker dispatches it to Analytics.
     */
    public synchronized void send(Map<String, String> p) {
        Map<String, String> h = new HashMap<String, String>(f);
        h.putAll(p);
        hits.add(h);
        Log.i("EasyTracker", h.toString());
    }
}
