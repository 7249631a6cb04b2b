/*
 * Closes the held dialog, then starts a WithdrawConsentThread that shows the withdraw-consent
 * confirmation on the UI thread.
 */
package com.privanex.focus;

import android.view.View;

final class DismissWithdrawClickListener implements View.OnClickListener {

    final DialogHolder holder;

    DismissWithdrawClickListener(DialogHolder dialogHolder){
        holder = dialogHolder;
    }

    public final void onClick(View v){
        holder.dialog.dismiss();

        Thread thread = new WithdrawConsentThread(this);
        thread.start();
    }

}
