/* Stand-in for the Unity Ads SDK (not available here): the listener of a shown ad, doing nothing unless overridden. */
package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds;

public abstract class ShowAdListenerAdapter {

    public void onAdStarted(String placementId) {
    }

    public void onAdFinished(String placementId, UnityAds.FinishState state) {
    }
}
