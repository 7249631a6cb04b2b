/* Stand-in for the Unity Ads SDK (not available here): the content of a placement. */
package com.unity3d.services.monetization.placementcontent.core;

public abstract class PlacementContent {

    protected final String placementId;

    protected PlacementContent(String placementId) {
        this.placementId = placementId;
    }
}
