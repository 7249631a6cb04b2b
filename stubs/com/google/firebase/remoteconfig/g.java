/* Stand-in for Firebase Remote Config (not available here): the settings builder. */
package com.google.firebase.remoteconfig;

public final class g {

    private boolean developerMode;

    public g a(boolean developerMode) {
        this.developerMode = developerMode;
        return this;
    }

    public f a() {
        return new f(developerMode);
    }
}
