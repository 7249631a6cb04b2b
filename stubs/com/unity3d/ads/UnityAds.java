/* Stand-in for the Unity Ads SDK (not available here): how a shown ad ended. */
package com.unity3d.ads;

public final class UnityAds {

    /**
     * Only COMPLETED exists here; the SDK's FinishState also has ERROR and SKIPPED.
     */
    public enum FinishState {
        COMPLETED
    }
}
