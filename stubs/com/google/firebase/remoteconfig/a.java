/* Stand-in for Firebase Remote Config and its server (not available here): the server is the in-memory map below,
   empty unless a test fills it. Values are fetched from it, then activated; until then the defaults answer. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.d.h;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a {

    public static final Map<String, String> server = new ConcurrentHashMap<>();

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private f settings;

    a() {
    }

    public synchronized void a(f settings) {
        this.settings = settings;
    }

    public synchronized void a(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    /** Fetches the server's values. */
    public synchronized h b() {
        // Always succeeds at once with no network, caching or throttling, and the developer-mode
        // settings go unread; the real fetch can fail.
        fetched = new HashMap<>(server);
        return new h(true);
    }

    /** Activates the fetched values; false when nothing was fetched. */
    public synchronized boolean a() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** The active value, else the default, else "". */
    public synchronized String a(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The value as a long, else 0. */
    public long b(String key) {
        try {
            return Long.parseLong(a(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
