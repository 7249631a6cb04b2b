/*
 * Receives Unity Monetization callbacks for MainActivity. Errors and state changes are only
 * logged. A content-ready event sets activity.unityReady and, for three known placement ids,
 * stores show-ad content in activity.placement.
 */
package com.privanex.focus;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;
import com.unity3d.services.monetization.placementcontent.purchasing.PromoAdPlacementContent;

final class UnityMonetizationListener implements IUnityMonetizationListener {

        private MainActivity activity;

        UnityMonetizationListener(MainActivity mainActivity){
            activity = mainActivity;
        }

        public final void onUnityServicesError(UnityServices.UnityServicesError error, String message) {
            MainActivity.logDebug("UnityServicesError "+message);
        }

        public final void onPlacementContentReady(String placementId, PlacementContent pc) {

            // Any exception inside is swallowed, so this callback always returns normally.
            try {

                MainActivity.logDebug("onPlacementContentReady "+placementId);

                // unityReady is set before the id check, so any placement id, known or not, marks
                // Unity as ready.
                activity.unityReady = true;

                switch (placementId) {
                    case "video":
                    case "singlePlacement":
                    case "mixedPlacement":

                        // Promo content and any other type are skipped. Only
                        // ShowAdPlacementContent replaces activity.placement, so the latest ready
                        // event for video, singlePlacement or mixedPlacement wins.
                        if (pc instanceof PromoAdPlacementContent) {
                            // promo content is not kept as an ad placement
                        } else if (pc instanceof ShowAdPlacementContent) {

                            activity.placement = (ShowAdPlacementContent) pc;
                        }
                        break;
                    default:
                        break;
                }
            }
            catch (Exception e ){}
            return;
        }

        public final void onPlacementContentStateChange(String placementId, PlacementContent pc, UnityMonetization.PlacementContentState oldState, UnityMonetization.PlacementContentState newState) {
            // Only the old state is logged; newState is not written out.
            MainActivity.logDebug("onPlacementContentStateChange "+placementId+" "+oldState.toString());
        }
    }
