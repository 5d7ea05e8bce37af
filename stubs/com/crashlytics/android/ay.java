// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

final class ay {
    boolean d = true, f = true;
}
