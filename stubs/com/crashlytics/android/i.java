// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

abstract class i implements Runnable {
    @Override
    public void run() {
        a();
    }

    abstract void a();
}
