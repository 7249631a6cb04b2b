/* Stand-in for Google Play services' tasks (not available here): a finished task; listeners are posted to the
   main looper. */
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

public final class h {

    private final boolean successful;

    public h(boolean successful) {
        this.successful = successful;
    }

    /** Whether the task succeeded. */
    public boolean b() {
        return successful;
    }

    public h a(c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
