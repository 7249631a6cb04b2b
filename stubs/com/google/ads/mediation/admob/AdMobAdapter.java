/* Stand-in for the AdMob SDK (not available here): the AdMob mediation adapter, used only as the key of its extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
