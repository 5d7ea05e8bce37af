// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

final class aT {
    final ay c;

    aT(ay c) {
        this.c = c;
    }
}
