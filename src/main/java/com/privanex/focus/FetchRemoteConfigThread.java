/*
 * Sets up remote config on a background thread. It stores the object returned for "firebase" in
 * activity.remoteConfig and applies a settings object in debug mode. It then registers default
 * values and attaches a RemoteConfigFetchListener to the result of b(), whose callback applies
 * rating and interval values.
 */
package com.privanex.focus;

import com.google.firebase.b_2;

import java.util.HashMap;

final class FetchRemoteConfigThread extends Thread {

    final MainActivity activity;

    FetchRemoteConfigThread(MainActivity mainActivity){activity = mainActivity; }

    public final void run(){
        try {
            activity.remoteConfig = ((com.google.firebase.remoteconfig.k) b_2.c().a(com.google.firebase.remoteconfig.k.class))
                    .a("firebase");

            if (MainActivity.isDebugMode(activity)) {
                com.google.firebase.remoteconfig.f configSettings = new com.google.firebase.remoteconfig.g()
                        .a(false)
                        .a();
                activity.remoteConfig.a(configSettings);
            }

            // The interstitial_period default mirrors the activity's current minRequestInterval.
            // The two flag defaults are stored as the strings "false" and "true".
            final HashMap<String, Object> defaultConfigMap = new HashMap<String, Object>();
            defaultConfigMap.put("max_ad_content_rating", "G");
            defaultConfigMap.put("interstitial_period", activity.minRequestInterval);
            defaultConfigMap.put("show_ad_on_exit", "false");
            defaultConfigMap.put("show_banner_for_children", "true");

            activity.remoteConfig.a(defaultConfigMap);
            activity.remoteConfig.b()
                    .a(new RemoteConfigFetchListener(this));
        }
            catch (Exception e) {
                // Any exception aborts the remaining steps, so no listener is attached and the
                // activity's rating and interval stay as they were.
                e.printStackTrace();
            }
    }

}
