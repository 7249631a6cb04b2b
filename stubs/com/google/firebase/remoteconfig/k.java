/* Stand-in for Firebase Remote Config (not available here): the component that keeps one config per namespace. */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class k {

    private final Map<String, a> namespaces = new HashMap<>();

    public synchronized a a(String namespace) {
        return namespaces.computeIfAbsent(namespace, n -> new a());
    }
}
