/* Stand-in for the AdMob SDK (not available here): the ad listener, whose callbacks do nothing unless overridden. */
package com.google.android.gms.ads;

public abstract class a_2 {

    /** The ad has loaded. */
    public void a() {
    }

    /** The ad was closed. */
    public void c() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }
}
