package com.crashlytics.android;

import android.app.Activity;
import android.content.Context;

final class u implements E {
    private Crashlytics b;
    private Context a;

    u(Crashlytics crashlytics, Context context) {
        this.b = crashlytics;
        this.a = context;
    }

    /**
     * Because && short-circuits, the Activity cast runs only after instanceof succeeds; every
     * other case yields true.
     */
    @Override
    public final Object a(aT event) {
        // only an enabled Crashlytics running in an Activity can ask the user
        return this.a instanceof Activity && this.b.m()
                ? Crashlytics.access$5300(this.b, (Activity) this.a, event.c)
                : true;
    }
}
