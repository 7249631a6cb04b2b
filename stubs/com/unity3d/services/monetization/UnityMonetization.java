/* Stand-in for the Unity Ads SDK (not available here): initialising makes the "video" placement ready, posted to
   the main looper. */
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UnityMonetization {

    public enum PlacementContentState {
    }

    private static final Map<String, PlacementContent> ready = new ConcurrentHashMap<>();

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        // gameId and testMode go unused and only "video" gets ready; the real SDK loads the game's
        // placements remotely.
        new Handler(Looper.getMainLooper()).post(() -> {
            PlacementContent content = new ShowAdPlacementContent("video");
            ready.put("video", content);
            listener.onPlacementContentReady("video", content);
        });
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return ready.get(placementId);
    }

    public static boolean isReady(String placementId) {
        return ready.containsKey(placementId);
    }
}
