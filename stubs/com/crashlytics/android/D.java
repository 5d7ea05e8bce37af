// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

import java.util.concurrent.CountDownLatch;

final class D {
    final CountDownLatch l = new CountDownLatch(1);
    private boolean s;

    void a(boolean send) {
        s = send;
        l.countDown();
    }

    boolean b() {
        try {
            l.await();
        } catch (InterruptedException e) {
        }
        return s;
    }
}
