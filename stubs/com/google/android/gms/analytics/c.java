/* Stand-in for Google Analytics (not available here): the one analytics instance. It keeps the activities that
   reported a start and no stop, and makes trackers. */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class c {

    private static c instance;
    private final List<Activity> started = new ArrayList<>();

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    /** Reports an activity's start. */
    public void a(Activity activity) {
        started.add(activity);
    }

    /** Reports an activity's stop. */
    public void c(Activity activity) {
        started.remove(activity);
    }

    /** A new tracker from an xml configuration. */
    public k a(int configResId) {
        // The configuration resource is never read; the real SDK builds the tracker's settings
        // from that XML.
        return new k();
    }

    /** A new tracker for a tracking id. */
    public k a(String trackingId) {
        return new k();
    }
}
