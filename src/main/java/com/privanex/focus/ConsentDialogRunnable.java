/*
 * Runs on the UI thread to build and show a new consent dialog for the activity reached through
 * the posting thread.
 */
package com.privanex.focus;

final class ConsentDialogRunnable implements Runnable {
    private ConsentPostThread thread;

    ConsentDialogRunnable(ConsentPostThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        ConsentDialog cd = new ConsentDialog(thread.outer.listener.state.activity);
        cd.showConsentDialog();
    }
}
