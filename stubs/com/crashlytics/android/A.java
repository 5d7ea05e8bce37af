// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

import android.content.DialogInterface;

final class A implements DialogInterface.OnClickListener {
    private final x a;

    A(x a) {
        this.a = a;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        a.crashlytics.a();
        a.dialogListener.a(true);
    }
}
