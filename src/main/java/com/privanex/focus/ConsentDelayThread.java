/*
 * Background thread that posts a ConsentShowRunnable to the activity's UI thread, then sleeps 10
 * ms.
 */
package com.privanex.focus;

final class ConsentDelayThread extends Thread {

    final DismissConsentClickListener listener;

    ConsentDelayThread(DismissConsentClickListener dismissConsentClickListener){
        listener = dismissConsentClickListener;
    }

    public final void run(){
        try {
            listener.holder.activity.runOnUiThread(new ConsentShowRunnable(this));
            // The sleep comes after the post, so it does not delay the dialog. An interrupt only
            // prints a stack trace.
            Thread.sleep(10);
        }
        catch (InterruptedException e){
            e.printStackTrace();
        }

    }
}
