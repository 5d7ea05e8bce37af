// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

final class ak {
    String a() { return "Send Crash Report?"; }
    String b() { return "The app crashed. Send a report to help fix it?"; }
    String c() { return "Send"; }
    String d() { return "Always Send"; }
    String e() { return "Don't Send"; }
}
