// Stand-in for Google Analytics' EasyTracker.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no set or get, unlike Analytics' MapBuilder.
 */
public class MapBuilder {
    private final Map<String, String> m = new HashMap<String, String>();

    public static MapBuilder createAppView() {
        MapBuilder b = new MapBuilder();
        b.m.put("&t", "appview");
        return b;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(m);
    }
}
