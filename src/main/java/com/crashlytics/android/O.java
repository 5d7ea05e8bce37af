/*
 * Runnable that passes the result of F.access$5300(core, n.a) to the core's a method.
 */
package com.crashlytics.android;

final class O implements Runnable {
    private F crashlyticsCore;

    O(F crashlyticsCore) {
        this.crashlyticsCore = crashlyticsCore;
    }

    @Override
    public final void run() {
        this.crashlyticsCore.a(F.access$5300(this.crashlyticsCore, n.a));
    }
}
