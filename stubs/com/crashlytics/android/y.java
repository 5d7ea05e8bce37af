// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

import android.content.DialogInterface;

final class y implements DialogInterface.OnClickListener {
    private final x a;

    y(x a) {
        this.a = a;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        a.dialogListener.a(true);
    }
}
