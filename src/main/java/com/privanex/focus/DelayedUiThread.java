package com.privanex.focus;

/**
 * Posts showAd to the UI thread, then records the given time value.
 */
final class DelayedUiThread extends Thread {

    final MainActivity activity;
    final long value;

    DelayedUiThread(MainActivity mainActivity, long lng){
        activity = mainActivity;
        value = lng;
    }

    public final void run(){
        try {
            activity.runOnUiThread(new ApplyValueRunnable(this));

            // The 300 ms sleep comes after posting, so it does not delay the ad.
            Thread.sleep(300);
        }
        catch (InterruptedException e){
            e.printStackTrace();
        }

    }

}
