/*
 * Ad callback adapter bound to MainActivity. a() flags a pending ad, c() reloads the interstitial
 * and resets sessionCount, and a(int) starts Unity Ads initialization whatever the code.
 */
package com.privanex.focus;

import com.google.android.gms.ads.a_2;

final class AdEventListener extends a_2 {

    private MainActivity activity;

    AdEventListener(MainActivity mainActivity){
        activity = mainActivity;
    }

    public final void a(){
        activity.adPending = true;
    }

    public final void c(){
        activity.loadInterstitial();
        activity.sessionCount = 0;
    }

    public final void a(int errorCode) {
        activity.initUnityAds();
    }
}
