/*
 * Last hop of the License click chain: reaches MainActivity through the thread's and listener's
 * fields and calls showPrivacyDialog.
 */
package com.privanex.focus;

final class PrivacyDialogRunnable implements Runnable {

    private PrivacyDialogThread thread;

    PrivacyDialogRunnable(PrivacyDialogThread privacyDialogThread){
        thread = privacyDialogThread;
    }

    /**
     * Runs on the UI thread because it shows a dialog.
     */
    public final void run(){

        thread.listener.activity.showPrivacyDialog();
    }
}
