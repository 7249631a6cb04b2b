/* Stand-in for the Unity Ads SDK (not available here): the monetization listener. */
package com.unity3d.services.monetization;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public interface IUnityMonetizationListener {

    void onUnityServicesError(UnityServices.UnityServicesError error, String message);

    void onPlacementContentReady(String placementId, PlacementContent content);

    void onPlacementContentStateChange(String placementId, PlacementContent content,
            UnityMonetization.PlacementContentState oldState, UnityMonetization.PlacementContentState newState);
}
