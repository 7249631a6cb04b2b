/*
 * Middle hop between LicenseClickListener and PrivacyDialogRunnable; it keeps the listener so the
 * runnable can reach the activity, and an interruption during the sleep only prints a trace.
 */
package com.privanex.focus;

final class PrivacyDialogThread extends Thread {

    final LicenseClickListener listener;

    PrivacyDialogThread(LicenseClickListener licenseClickListener){
        listener=licenseClickListener;
    }

    /**
     * Posts to the UI thread, then sleeps 10 ms; the sleep does not delay the post.
     */
    public final void run(){
        try {
            listener.activity.runOnUiThread(new PrivacyDialogRunnable(this));
            Thread.sleep(10);
        }
        catch (InterruptedException e){
            e.printStackTrace();
        }

    }
}
