package com.privanex.focus;

/**
 * Hands the consent dialog to the UI thread, because views may only be touched there.
 */
final class ConsentPostThread extends Thread {
    final ConsentDialogTask outer;

    ConsentPostThread(ConsentDialogTask outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        try {
            outer.parent.parent.activity.runOnUiThread(new ConsentDialogRunnable(this));
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
