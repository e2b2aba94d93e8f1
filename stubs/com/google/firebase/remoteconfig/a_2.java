// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase SDK, served by no
// registry) under the shortened names the app calls: a() = getInstance, a(key) = getString,
// a(settings) = setConfigSettings, a(seconds) = fetch, b() = activateFetched. There is no config
// server: fetch gets the values a test or a run put with put(), activateFetched makes them live.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static final a_2 instance = new a_2();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> server = new HashMap<>();
    public FirebaseRemoteConfigSettings settings;

    public static a_2 a() {
        return instance;
    }

    public synchronized void put(String key, String value) {
        server.put(key, value);
    }

    public synchronized String a(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public void a(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
    }

    /**
     * Ignores the cache age and copies put() values at once, always succeeding; the real fetch may
     * reuse a cached result or fail.
     */
    public synchronized Task<Void> a(long cacheExpirationSeconds) {
        fetched.clear();
        fetched.putAll(server);
        return new Task<Void>(true);
    }

    public synchronized boolean b() {
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return changed;
    }
}
