// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

import android.app.Activity;
import android.content.Context;
import java.io.File;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Crashlytics {
    private static Crashlytics s;
    private Context c;
    volatile F h;

    public static void start(Context context) {
        if (s == null) s = new Crashlytics();
        s.c = context;
        CountDownLatch l = new CountDownLatch(1);
        new Thread(new B(s, context, 1.0f, l)).start();
        try {
            l.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
    }

    public static void logException(Throwable t) {
        F f = s == null ? null : s.h;
        if (f != null) f.x.submit(new Z(f, new Date(), Thread.currentThread(), t));
    }

    static void access$5100(Crashlytics c, Context x, float b) {
        Thread.UncaughtExceptionHandler p = Thread.getDefaultUncaughtExceptionHandler();
        if (p instanceof F) p = ((F) p).p;
        File d = new File(x.getFilesDir(), "crashlytics");
        d.mkdirs();
        c.h = new F(p, d, new u(c, x));
        Thread.setDefaultUncaughtExceptionHandler(c.h);
    }

    boolean m() {
        return !c.getSharedPreferences("crashlytics", 0).getBoolean("always_send", false);
    }

    void a() {
        c.getSharedPreferences("crashlytics", 0).edit().putBoolean("always_send", true).commit();
    }

    static Object access$5300(Crashlytics c, Activity a, ay o) {
        D d = new D();
        a.runOnUiThread(new x(c, a, d, new ak(), o));
        return d.b();
    }

    static int access$3200(Crashlytics c, float density, int dp) {
        return Math.round(dp * density);
    }
}
