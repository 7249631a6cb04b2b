/* Stand-in for the AppBrain SDK (not available here): the interstitial's listener. */
package com.appbrain;

public interface ac {

    /** Presented. */
    void a();

    /** Clicked. */
    void b();

    void c();

    /** Dismissed. */
    void a(boolean clicked);

    /** Failed. */
    void a(int reason);
}
