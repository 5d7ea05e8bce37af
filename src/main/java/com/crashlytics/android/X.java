package com.crashlytics.android;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Callable form of the handoff, so a submitter can wait for completion; call() always yields null.
 */
final class X implements Callable {
    private F d;
    private Date a;
    private Thread b;
    private Throwable c;

    X(F crashlyticsCore, Date date, Thread thread, Throwable throwable) {
        this.d = crashlyticsCore;
        this.a = date;
        this.b = thread;
        this.c = throwable;
    }

    @Override
    public final Object call() throws Exception {
        F.access$3400(this.d, this.a, this.b, this.c);
        return null;
    }
}
