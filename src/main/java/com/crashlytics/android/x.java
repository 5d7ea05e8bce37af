/*
 * Builds and shows a modal AlertDialog on the given Activity: auto-linked text from dialogText.b()
 * in a padded ScrollView, titled with a(). A neutral button labelled c() with listener y is always
 * added. Negative (z, label e()) and positive (A, label d()) buttons are added only when
 * dialogOptions.d and dialogOptions.f are set. Each listener is built from this runnable, whose
 * crashlytics and dialogListener fields are not private. It must run on a thread allowed to create
 * views for the Activity, normally its UI thread.
 */
package com.crashlytics.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

final class x implements Runnable {
    private Activity activity;
    final Crashlytics crashlytics;
    final D dialogListener;
    private ay dialogOptions;
    private ak dialogText;

    x(Crashlytics crashlytics, Activity activity, D dialogListener, ak dialogText, ay dialogOptions) {
        this.crashlytics = crashlytics;
        this.activity = activity;
        this.dialogListener = dialogListener;
        this.dialogText = dialogText;
        this.dialogOptions = dialogOptions;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        y neutralListener = new y(this);
        float density = this.activity.getResources().getDisplayMetrics().density;
        // Calls the same density helper with 5; the result is used as equal padding on all four
        // sides of the text.
        int dpToPx = Crashlytics.access$3200(this.crashlytics, density, 5);
        TextView textView = new TextView(this.activity);
        // Web addresses, email addresses, phone numbers and map addresses become tappable.
        textView.setAutoLinkMask(Linkify.ALL);
        textView.setText(this.dialogText.b());
        textView.setTextAppearance(this.activity, android.R.style.TextAppearance_Medium);
        textView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        textView.setFocusable(false);
        ScrollView scrollView = new ScrollView(this.activity);
        // The ScrollView padding is uneven (left 14, top 2, right 10, bottom 12), and each side
        // goes through the same density helper.
        scrollView.setPadding(Crashlytics.access$3200(this.crashlytics, density, 14), Crashlytics.access$3200(this.crashlytics, density, 2), Crashlytics.access$3200(this.crashlytics, density, 10), Crashlytics.access$3200(this.crashlytics, density, 12));
        scrollView.addView(textView);
        // setCancelable(false) means Back or a touch outside does not dismiss the dialog, so it
        // closes only through one of its buttons.
        builder.setView(scrollView).setTitle(this.dialogText.a()).setCancelable(false).setNeutralButton(this.dialogText.c(), neutralListener);
        if (this.dialogOptions.d) {
            z negativeListener = new z(this);
            builder.setNegativeButton(this.dialogText.e(), negativeListener);
        }
        if (this.dialogOptions.f) {
            A positiveListener = new A(this);
            builder.setPositiveButton(this.dialogText.d(), positiveListener);
        }
        builder.show();
    }
}
