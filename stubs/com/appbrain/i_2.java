/* Stand-in for the AppBrain SDK (not available here): its initialisation. */
package com.appbrain;

import android.content.Context;

public final class i_2 {

    static volatile boolean initialized;

    public static void a(Context context) {
        initialized = true;
    }
}
