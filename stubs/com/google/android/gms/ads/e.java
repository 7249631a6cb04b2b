/* Stand-in for the AdMob SDK (not available here): the ad request builder. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class e {

    private final Map<Class<?>, Bundle> extras = new HashMap<>();

    /** Keeps the extras for that mediation adapter. */
    public e a(Class<?> adapter, Bundle bundle) {
        extras.put(adapter, bundle);
        return this;
    }

    public d_2 a() {
        return new d_2(new HashMap<>(extras));
    }
}
