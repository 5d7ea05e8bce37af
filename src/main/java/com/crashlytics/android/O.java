package com.crashlytics.android;

final class O implements Runnable {
    private F a;

    O(F crashlyticsCore) {
        this.a = crashlyticsCore;
    }

    @Override
    public final void run() {
        // The value returned by the accessor is passed straight back into a().
        this.a.a(F.access$5300(this.a, n.a));
    }
}
