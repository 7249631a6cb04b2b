/*
 * UI-thread initialization posted by InitThread. It always loads the interstitial first. Only for
 * consentMode 1 or 2 does it create FirebaseAnalytics and initialize AppBrain.
 */
package com.privanex.focus;

import com.google.firebase.analytics.FirebaseAnalytics;

final class InitAnalyticsRunnable implements Runnable {

    private InitThread thread;

    InitAnalyticsRunnable(InitThread initThread){thread=initThread;}

    public final void run(){

        thread.activity.loadInterstitial();

        // Mode 0, and mode 3 and above (3 is set for users under 13), skip both steps.
        if (thread.activity.consentMode >0 && thread.activity.consentMode <3) {
            thread.activity.analytics = FirebaseAnalytics.getInstance(thread.activity.activity);
        }

        if (thread.activity.consentMode > 0 && thread.activity.consentMode < 3) {
            thread.activity.initAppBrain();
        }
    }
}
