/* Stand-in for the AdMob SDK (not available here): the interstitial ad. Every request loads; callbacks are posted
   to the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class i {

    private final Handler main = new Handler(Looper.getMainLooper());
    private String unitId;
    private a_2 listener;
    private d_2 request;
    private boolean loaded;

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        // Loads even with no unit id set, where the real interstitial throws
        // IllegalStateException.
        this.request = request;
        main.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.a();
            }
        });
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad; the user closes it at once. */
    public void b() {
        loaded = false;
        main.post(() -> {
            if (listener != null) {
                listener.c();
            }
        });
    }
}
