/*
 * Posts the consent dialog to the activity's UI thread from this background thread, since dialogs
 * must be built on the UI thread, then sleeps 10 ms before ending.
 */
package com.privanex.focus;

final class ConsentPostThread extends Thread {
    final BirthYearConfirmClickListener outer;

    ConsentPostThread(BirthYearConfirmClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        try {
            outer.listener.state.activity.runOnUiThread(new ConsentDialogRunnable(this));
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
