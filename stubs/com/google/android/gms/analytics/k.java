/* Stand-in for Google Analytics (not available here): a tracker, which sends nothing. */
package com.google.android.gms.analytics;

public final class k {
}
