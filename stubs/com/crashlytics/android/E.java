// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

interface E {
    Object a(aT e);
}
