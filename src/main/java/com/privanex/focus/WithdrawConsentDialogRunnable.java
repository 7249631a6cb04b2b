/*
 * Builds and shows the withdraw-consent confirmation on the UI thread, with the message text
 * inside a scroll view.
 */
package com.privanex.focus;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class WithdrawConsentDialogRunnable implements Runnable {

    private WithdrawConsentThread thread;

    WithdrawConsentDialogRunnable(WithdrawConsentThread withdrawConsentThread){
        thread = withdrawConsentThread;
    }

    public final void run(){
        MainActivity activity = thread.listener.holder.activity;

        final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(R.string.withdraw_consent);

        ScrollView scroll = new ScrollView(
                activity.getApplicationContext());
        final TextView textAlert = new TextView(activity);

        textAlert.setText(R.string.withdraw_consent_test);

        scroll.addView(textAlert);
        alert.setView(scroll);

        // "Yes" passes the activity to ConfirmWithdrawListener. "No" uses CancelDialogListener,
        // whose empty body leaves only the dialog's own dismissal.
        alert.setPositiveButton(R.string.yes, new ConfirmWithdrawListener(activity));
        alert.setNegativeButton(R.string.no, new CancelDialogListener(activity));

        // show() creates and displays the dialog in one call. No reference is kept, so no other
        // code can dismiss it.
        alert.show();
    }
}
