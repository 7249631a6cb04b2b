/* Stand-in for the AppBrain SDK (not available here): the interstitial. Once the SDK is initialised it shows and is
   dismissed at once; callbacks are posted to the main looper. */
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class aa {

    private ac listener;

    public static aa a() {
        return new aa();
    }

    public void a(ac listener) {
        this.listener = listener;
    }

    public void b(Context context) {
        if (!i_2.initialized) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a();
                listener.a(false);
            }
        });
    }
}
