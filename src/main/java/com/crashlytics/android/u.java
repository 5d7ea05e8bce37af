package com.crashlytics.android;

import android.app.Activity;
import android.content.Context;

final class u implements E {
    private Crashlytics crashlytics;
    private Context context;

    u(Crashlytics crashlytics, Context context) {
        this.crashlytics = crashlytics;
        this.context = context;
    }

    /**
     * Because && short-circuits, the Activity cast runs only after instanceof succeeds; every
     * other case yields true.
     */
    @Override
    public final Object a(aT event) {
        // only an enabled Crashlytics running in an Activity can ask the user
        return this.context instanceof Activity && this.crashlytics.m()
                ? Crashlytics.access$5300(this.crashlytics, (Activity) this.context, event.c)
                : true;
    }
}
