/* Stand-in for the AdMob SDK (not available here): an ad request, holding the extras given per adapter. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Map;

public final class d_2 {

    final Map<Class<?>, Bundle> extras;

    d_2(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }
}
