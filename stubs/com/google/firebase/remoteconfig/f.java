/* Stand-in for Firebase Remote Config (not available here): its settings. */
package com.google.firebase.remoteconfig;

public final class f {

    final boolean developerMode;

    f(boolean developerMode) {
        this.developerMode = developerMode;
    }
}
