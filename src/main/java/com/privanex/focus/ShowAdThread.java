/*
 * Carries a MainActivity and a timestamp to ShowAdRunnable, which reads both fields on the UI
 * thread.
 */
package com.privanex.focus;

/**
 * Posts showAd to the UI thread, then records the request time.
 */
final class ShowAdThread extends Thread {

    final MainActivity activity;
    /**
     * Fixed by the caller at construction, so lastRequestTime receives the caller's value however
     * late the posted runnable runs.
     */
    final long requestTime;

    ShowAdThread(MainActivity mainActivity, long time){
        activity = mainActivity;
        requestTime = time;
    }

    public final void run(){
        try {
            activity.runOnUiThread(new ShowAdRunnable(this));

            // The 300 ms sleep comes after posting, so it does not delay the ad.
            Thread.sleep(300);
        }
        catch (InterruptedException e){
            e.printStackTrace();
        }

    }

}
