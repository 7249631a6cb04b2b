/*
 * Keeps one analytics tracker per TrackerType, creating it on first request and returning the same
 * one afterwards. getTracker is synchronized, so concurrent first calls cannot create two trackers
 * for one type. Any type other than the app and global trackers gets the ecommerce tracker
 * configuration.
 */
package com.privanex.focus;

import android.app.Application;

import java.util.HashMap;

public class MyApplication extends Application {

    private HashMap <TrackerType, com.google.android.gms.analytics.k> mTrackers = new HashMap<TrackerType, com.google.android.gms.analytics.k>();

    final synchronized com.google.android.gms.analytics.k getTracker(TrackerType trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            com.google.android.gms.analytics.c analytics = com.google.android.gms.analytics.c.a(this);
            com.google.android.gms.analytics.k t;
            if(trackerId == TrackerType.APP_TRACKER) {
                t = analytics.a(R.xml.app_tracker);
            }
            else if (trackerId == TrackerType.GLOBAL_TRACKER) {
                t = analytics.a("UA-00000000-0");
            }
            else{
                t = analytics.a(R.xml.ecommerce_tracker);
            }
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }
}
