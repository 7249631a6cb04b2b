/*
 * Background thread that waits 1 ms and then posts InitAnalyticsRunnable to the activity's UI
 * thread.
 */
package com.privanex.focus;

final class InitThread extends Thread {

    final MainActivity activity;

    InitThread(MainActivity mainActivity){ activity = mainActivity;}

    public final void run(){
        try {
            // If interrupted during the sleep, the post is skipped and no initialization runs.
            Thread.sleep(1);

            activity.runOnUiThread(new InitAnalyticsRunnable(this));

        }
        catch (InterruptedException e){
            e.printStackTrace();
        }

    }
}
