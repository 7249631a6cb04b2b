/* Stand-in for the Unity Ads SDK (not available here): a promotion, which the app does not keep as an ad. */
package com.unity3d.services.monetization.placementcontent.purchasing;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

public class PromoAdPlacementContent extends ShowAdPlacementContent {

    public PromoAdPlacementContent(String placementId) {
        super(placementId);
    }
}
