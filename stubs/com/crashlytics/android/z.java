// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

import android.content.DialogInterface;

final class z implements DialogInterface.OnClickListener {
    private final x a;

    z(x a) {
        this.a = a;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        a.dialogListener.a(false);
    }
}
