package com.crashlytics.android;

import java.util.Date;

final class Z implements Runnable {
    private F d;
    private Date a;
    private Thread b;
    private Throwable c;

    Z(F crashlyticsCore, Date date, Thread thread, Throwable throwable) {
        this.d = crashlyticsCore;
        this.a = date;
        this.b = thread;
        this.c = throwable;
    }

    @Override
    public final void run() {
        // skip while another exception is already being handled
        if (!this.d.m.get()) {
            // The flag is read once per run; the captured date, thread and throwable are passed
            // through unchanged.
            F.access$5600(this.d, this.a, this.b, this.c);
        }
    }
}
