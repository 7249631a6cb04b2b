/* Stand-in for the Firebase SDK (not available here): the default app, which hands out its components. */
package com.google.firebase;

import com.google.firebase.remoteconfig.k;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {

    private static b_2 app;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private b_2() {
        components.put(k.class, new k());
    }

    public static synchronized b_2 c() {
        // Created on demand here; the real default app throws until initialised.
        if (app == null) {
            app = new b_2();
        }
        return app;
    }

    public Object a(Class<?> type) {
        return components.get(type);
    }
}
