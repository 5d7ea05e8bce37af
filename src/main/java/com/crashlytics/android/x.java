package com.crashlytics.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds and shows the dialog; it creates views, so it must run on the main thread.
 */
final class x implements Runnable {
    private Activity c;
    final Crashlytics b;
    final D a;
    private ay e;
    private ak d;

    x(Crashlytics crashlytics, Activity activity, D dialogListener, ak dialogText, ay dialogOptions) {
        this.b = crashlytics;
        this.c = activity;
        this.a = dialogListener;
        this.d = dialogText;
        this.e = dialogOptions;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.c);
        y neutralListener = new y(this);
        float density = this.c.getResources().getDisplayMetrics().density;
        int dpToPx = Crashlytics.access$3200(this.b, density, 5);
        TextView textView = new TextView(this.c);
        // 15 is Linkify's web, email, phone and map flags together (1|2|4|8), so such text becomes
        // tappable.
        textView.setAutoLinkMask(15);
        textView.setText(this.d.b());
        textView.setTextAppearance(this.c, android.R.style.TextAppearance_Medium);
        textView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        textView.setFocusable(false);
        ScrollView scrollView = new ScrollView(this.c);
        scrollView.setPadding(Crashlytics.access$3200(this.b, density, 14), Crashlytics.access$3200(this.b, density, 2), Crashlytics.access$3200(this.b, density, 10), Crashlytics.access$3200(this.b, density, 12));
        scrollView.addView(textView);
        // Not cancelable, so Back cannot dismiss it; only a button closes it.
        builder.setView(scrollView).setTitle(this.d.a()).setCancelable(false).setNeutralButton(this.d.c(), neutralListener);
        // The neutral button is always added; negative and positive appear only when their options
        // are set.
        if (this.e.d) {
            z negativeListener = new z(this);
            builder.setNegativeButton(this.d.e(), negativeListener);
        }
        if (this.e.f) {
            A positiveListener = new A(this);
            builder.setPositiveButton(this.d.d(), positiveListener);
        }
        builder.show();
    }
}
