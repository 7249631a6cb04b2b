/*
 * Background thread that posts WithdrawConsentDialogRunnable to the activity's UI thread, then
 * sleeps 10 ms.
 */
package com.privanex.focus;

final class WithdrawConsentThread extends Thread {

    final DismissWithdrawClickListener listener;

    WithdrawConsentThread(DismissWithdrawClickListener dismissWithdrawClickListener){
        listener = dismissWithdrawClickListener;
    }

    public final void run(){
        try {
            listener.holder.activity.runOnUiThread(new WithdrawConsentDialogRunnable(this));
            // The post happens first, so the sleep does not delay the dialog. An interrupt only
            // prints a stack trace.
            Thread.sleep(10);
        }
        catch (InterruptedException e){
            e.printStackTrace();
        }
    }
}
