// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

import android.util.Log;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;

final class F implements Thread.UncaughtExceptionHandler {
    final AtomicBoolean m = new AtomicBoolean();
    final ExecutorService x = Executors.newSingleThreadExecutor();
    final Thread.UncaughtExceptionHandler p;
    final File d;
    final E e;

    F(Thread.UncaughtExceptionHandler p, File d, E e) {
        this.p = p;
        this.d = d;
        this.e = e;
    }

    void e() {
        x.submit(new O(this));
    }

    void a(File[] r) {
        if (r == null || r.length == 0) return;
        boolean s = Boolean.TRUE.equals(e.a(new aT(new ay())));
        // Reports are only logged as sent and then deleted here; the Crashlytics SDK uploads them
        // to its servers.
        for (File f : r) {
            if (s) Log.i("Crashlytics", "Sent " + f);
            f.delete();
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        m.set(true);
        Date w = new Date();
        Future f = x.submit(new X(this, w, t, e));
        try {
            f.get(3, TimeUnit.SECONDS);
        } catch (Exception x) {
            if (f.cancel(false)) w("fatal", w, t, e);
        }
        if (p != null) p.uncaughtException(t, e);
    }

    private void w(String k, Date w, Thread t, Throwable e) {
        try {
            PrintWriter o = new PrintWriter(File.createTempFile(k, ".report", d));
            o.println(k + " " + w + " thread " + t.getName());
            e.printStackTrace(o);
            o.close();
        } catch (IOException x) {
            ba.b("Could not write report", x);
        }
    }

    static File[] access$5300(F f, FilenameFilter n) {
        return f.d.listFiles(n);
    }

    static void access$3400(F f, Date w, Thread t, Throwable e) {
        f.w("fatal", w, t, e);
    }

    static void access$5600(F f, Date w, Thread t, Throwable e) {
        f.w("nonfatal", w, t, e);
    }
}
