/*
 * Unity show-ad listener. onAdFinished resets the activity's sessionCount whatever the finish
 * state, and onAdStarted does nothing.
 */
package com.privanex.focus;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;

final class UnityShowAdListener extends ShowAdListenerAdapter {

    private MainActivity activity;
    UnityShowAdListener(MainActivity mainActivity){
        super();
        activity = mainActivity;
    }

    public final void onAdFinished(String placementId, UnityAds.FinishState state){
        MainActivity.logDebug("onAdFinished");
        // The reset also happens for skipped or errored ads, since the finish state is not
        // checked.
        activity.sessionCount = 0;
    }

    public final void onAdStarted(String placementId){
    }

}
