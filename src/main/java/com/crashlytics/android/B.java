package com.crashlytics.android;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

/**
 * Background task that initializes Crashlytics and always releases the latch afterwards.
 */
final class B extends i {

    private Crashlytics d;
    private Context a;
    private float b;
    private CountDownLatch c;

    B(Crashlytics crashlytics, Context context, float delaySeconds, CountDownLatch latch) {
        this.d = crashlytics;
        this.a = context;
        this.b = delaySeconds;
        this.c = latch;
    }

    @Override
    public final void a() {
        try {
            Crashlytics.access$5100(this.d, this.a, this.b);
            this.d.h.e();
        } catch (Exception e) {
            ba.b("Problem encountered during Crashlytics initialization.", e);
        } finally {
            // Counting down in finally releases every thread awaiting the latch whether
            // initialization succeeded or threw, so a failed start cannot leave them blocked.
            this.c.countDown();
        }
    }
}
