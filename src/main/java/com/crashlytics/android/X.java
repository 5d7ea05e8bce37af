/*
 * Callable that runs F.access$3400 on the stored core with the stored date, thread and throwable,
 * then returns null, so it fits where a value-returning task is needed.
 */
package com.crashlytics.android;

import java.util.Date;
import java.util.concurrent.Callable;

final class X implements Callable {
    private F crashlyticsCore;
    private Date date;
    private Thread thread;
    private Throwable throwable;

    X(F crashlyticsCore, Date date, Thread thread, Throwable throwable) {
        this.crashlyticsCore = crashlyticsCore;
        this.date = date;
        this.thread = thread;
        this.throwable = throwable;
    }

    @Override
    public final Object call() throws Exception {
        F.access$3400(this.crashlyticsCore, this.date, this.thread, this.throwable);
        return null;
    }
}
