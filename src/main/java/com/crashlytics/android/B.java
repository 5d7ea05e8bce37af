/*
 * Runs a startup sequence: Crashlytics.access$5100 with the stored context and delay, then h.e()
 * on the same Crashlytics instance. An Exception from either step goes to ba.b with a message
 * instead of propagating.
 */
package com.crashlytics.android;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

/**
 * Background task that initializes Crashlytics and always releases the latch afterwards.
 */
final class B extends i {

    private Crashlytics crashlytics;
    private Context context;
    private float delaySeconds;
    private CountDownLatch latch;

    B(Crashlytics crashlytics, Context context, float delaySeconds, CountDownLatch latch) {
        this.crashlytics = crashlytics;
        this.context = context;
        this.delaySeconds = delaySeconds;
        this.latch = latch;
    }

    @Override
    public final void a() {
        try {
            Crashlytics.access$5100(this.crashlytics, this.context, this.delaySeconds);
            // Reached only when access$5100 returned without throwing.
            this.crashlytics.h.e();
        } catch (Exception e) {
            ba.b("Problem encountered during Crashlytics initialization.", e);
        } finally {
            this.latch.countDown();
        }
    }
}
