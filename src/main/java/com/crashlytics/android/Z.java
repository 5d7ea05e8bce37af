/*
 * Runnable that forwards a stored date, thread and throwable to F.access$5600, but only if the
 * core's m flag reads false at the moment run() executes; otherwise it does nothing.
 */
package com.crashlytics.android;

import java.util.Date;

final class Z implements Runnable {
    private F crashlyticsCore;
    private Date date;
    private Thread thread;
    private Throwable throwable;

    Z(F crashlyticsCore, Date date, Thread thread, Throwable throwable) {
        this.crashlyticsCore = crashlyticsCore;
        this.date = date;
        this.thread = thread;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        // skip while another exception is already being handled
        if (!this.crashlyticsCore.m.get()) {
            F.access$5600(this.crashlyticsCore, this.date, this.thread, this.throwable);
        }
    }
}
