package com.privanex.focus;

final class ApplyValueRunnable implements Runnable {

    private DelayedUiThread thread;

    ApplyValueRunnable(DelayedUiThread delayedUiThread){thread=delayedUiThread;}

    public final void run(){

        // The ad is shown before lastRequestTime is set, so the time recorded is for this request.
        thread.activity.showAd();

        thread.activity.lastRequestTime = thread.value;
    }

}
