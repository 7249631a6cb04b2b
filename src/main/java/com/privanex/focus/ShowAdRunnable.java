/*
 * UI-thread half of ShowAdThread: calls showAd on the activity, then stores the thread's
 * requestTime in lastRequestTime.
 */
package com.privanex.focus;

final class ShowAdRunnable implements Runnable {

    private ShowAdThread thread;

    ShowAdRunnable(ShowAdThread showAdThread){thread=showAdThread;}

    public final void run(){

        // The ad is shown before lastRequestTime is set, so the time recorded is for this request.
        thread.activity.showAd();

        thread.activity.lastRequestTime = thread.requestTime;
    }

}
