/*
 * Runs on the UI thread to build a new ConsentDialog for the activity reached through the thread's
 * listener and holder, then show it.
 */
package com.privanex.focus;

final class ConsentShowRunnable implements Runnable {

    private ConsentDelayThread thread;

    ConsentShowRunnable(ConsentDelayThread consentDelayThread){
        thread = consentDelayThread;
    }

    public final void run(){
        ConsentDialog consentDialog = new ConsentDialog(thread.listener.holder.activity);
        consentDialog.showConsentDialog();
    }

}
