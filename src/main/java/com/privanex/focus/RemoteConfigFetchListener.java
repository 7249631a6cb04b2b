/*
 * Callback that applies remote config values once the task passed to a() reports b() as true. The
 * ad content rating is applied first, then the interstitial interval, each in its own try block.
 */
package com.privanex.focus;

final class RemoteConfigFetchListener implements com.google.android.gms.d.c {

    private FetchRemoteConfigThread thread;

    RemoteConfigFetchListener(FetchRemoteConfigThread fetchRemoteConfigThread){thread=fetchRemoteConfigThread;}

    public final void a(com.google.android.gms.d.h task){
        if (task.b()) {
            try {
                thread.activity.remoteConfig.a();
                String maxRating = thread.activity.remoteConfig.a("max_ad_content_rating");

                // consentMode 3 or above leaves maxContentRating untouched. Other modes take the
                // remote value only if it is G, PG, T or MA; any other string changes nothing.
                if (thread.activity.consentMode < 3) {
                    switch (maxRating) {
                        case "G":
                            thread.activity.maxContentRating = "G";
                            break;
                        case "PG":
                            thread.activity.maxContentRating = "PG";
                            break;
                        case "T":
                            thread.activity.maxContentRating = "T";
                            break;
                        case "MA":
                            thread.activity.maxContentRating = "MA";
                            break;
                    }
                }
            } catch (Exception e) {
                // A failure here returns early, which also skips the interval lookup.
                return;
            }

            try {
                // The key carries the current interval, so 60000 gives
                // "interstitial_period_60000". Once the interval changes, later fetches look up a
                // key named after the new value.
                String timerName = "interstitial_period_" + Long.toString(thread.activity.minRequestInterval);
                long remoteTimer = thread.activity.remoteConfig.b(timerName);

                // Only values from 1 to 300000 are accepted. Zero, negatives and larger values
                // keep the current interval.
                if (remoteTimer > 0 && remoteTimer<=300000)
                    thread.activity.minRequestInterval =remoteTimer;

            } catch (Exception e) {
            }
        }
    }

}
