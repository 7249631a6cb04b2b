/*
 * AppBrain callback that logs "OnDismissed", "OnPresented" and "OnClick" under the "MYLOG" tag.
 * a() also resets the activity's sessionCount, while a(int) and c() do nothing.
 */
package com.privanex.focus;

import android.util.Log;

final class AppBrainLogListener implements com.appbrain.ac {

    private MainActivity activity;

    AppBrainLogListener(MainActivity mainActivity){
        activity = mainActivity;
    }

    public final void a(boolean clicked) {
        Log.d("MYLOG","OnDismissed");
    }

    public final void a(int reason) {

    }

    public final void a() {
        Log.d("MYLOG","OnPresented");
        activity.sessionCount = 0;
    }

    public final void c() {

    }

    public final void b() {
        Log.d("MYLOG","OnClick");
    }
}
