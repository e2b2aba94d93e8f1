/*
 * Keeps HTTP cookies across runs by wrapping the in-memory cookie store of a java.net
 * CookieManager and copying its contents into a string set in shared preferences. The first call
 * that needs the store loads the saved lines into it, turning each saved absolute expiry (seconds
 * since the epoch) back into a remaining max-age. After that, every add or remove rewrites the
 * whole saved set. An identity map holds each stored cookie's absolute expiry, so saving again
 * does not push it forward by the time elapsed since loading.
 */
package com.elsanix.library.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsanix.library.CraigslistApplication_;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cookie store kept across runs in shared preferences. Cookies with one of the ignored names are
 * not stored; session cookies live until the store is cleared.
 */
public class BasicCookieStore implements CookieStore {
    private static final String PREFS = "cookie_store";
    private static final String KEY = "cookies";

    /**
     * Cookies with these names are dropped by add; duplicate names given to the constructor
     * collapse in the set.
     */
    private final Set<String> ignoredNames;
    private final CookieStore store = new CookieManager().getCookieStore();
    /**
     * Keyed by object identity, not by HttpCookie.equals, so a cookie object that is re-added can
     * be told apart from a new cookie that is equal to it. Values are absolute expiry seconds,
     * with -1 for session cookies.
     */
    private final Map<HttpCookie, Long> expiries = new IdentityHashMap<>();
    private boolean loaded;

    public BasicCookieStore(String[] ignoredNames) {
        this.ignoredNames = new HashSet<>(Arrays.asList(ignoredNames));
    }

    private SharedPreferences prefs() {
        return CraigslistApplication_.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Loads the saved cookies into the store at most once, since the flag is set before reading.
     * Each line has six tab-separated fields: name, value, domain, path, expiry and secure.
     */
    private synchronized CookieStore store() {
        if (!loaded) {
            loaded = true;
            long now = System.currentTimeMillis() / 1000;
            for (String line : prefs().getStringSet(KEY, new HashSet<String>())) {
                // The limit of -1 keeps trailing empty fields, so a line with an empty path or
                // domain still splits into six parts.
                String[] p = line.split("\t", -1);
                if (p.length < 6) {
                    continue;
                }
                HttpCookie cookie = new HttpCookie(p[0], p[1]);
                cookie.setDomain(p[2].isEmpty() ? null : p[2]);
                cookie.setPath(p[3].isEmpty() ? null : p[3]);
                // Example: a saved expiry of 1000 with now at 900 gives a max-age of 100. An
                // expiry of 900 or less drops the cookie. An expiry of -1 marks a session cookie
                // and leaves its max-age untouched.
                long expires = Long.parseLong(p[4]);
                if (expires >= 0) {
                    if (expires <= now) {
                        continue;
                    }
                    cookie.setMaxAge(expires - now);
                }
                cookie.setSecure(Boolean.parseBoolean(p[5]));
                cookie.setVersion(0);
                // Recording the original absolute expiry lets save write the same number back,
                // instead of now plus a max-age that has shrunk since loading.
                expiries.put(cookie, expires);
                store.add(null, cookie);
            }
        }
        return store;
    }

    /**
     * Builds the saved set anew from the current cookies, so cookies that were removed or that the
     * store no longer returns drop out. apply writes the set in the background.
     */
    private synchronized void save() {
        long now = System.currentTimeMillis() / 1000;
        Set<String> lines = new HashSet<>();
        for (HttpCookie c : store.getCookies()) {
            Long known = expiries.get(c);
            // A cookie with no recorded expiry gets one from its max-age: a max-age of 3600 at now
            // 1000 is saved as 4600, and a negative max-age is saved as -1.
            long expires = known != null ? known : (c.getMaxAge() < 0 ? -1 : now + c.getMaxAge());
            lines.add(c.getName() + "\t" + c.getValue() + "\t" + (c.getDomain() != null ? c.getDomain() : "") + "\t"
                    + (c.getPath() != null ? c.getPath() : "") + "\t" + expires + "\t" + c.getSecure());
        }
        prefs().edit().putStringSet(KEY, lines).apply();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        // A null cookie or an ignored name returns at once, and nothing is saved.
        if (cookie == null || ignoredNames.contains(cookie.getName())) {
            return;
        }
        store().add(uri, cookie);
        // A cookie put back as it was (CraigslistCookieManager.removeCookie re-adds the others) keeps
        // its expiry; a new one replaces the entry of the cookie it stands for.
        if (!expiries.containsKey(cookie)) {
            // Removes the recorded expiry of any other object equal to this cookie, since the
            // store has just replaced that object with this one.
            for (Iterator<HttpCookie> it = expiries.keySet().iterator(); it.hasNext(); ) {
                if (cookie.equals(it.next())) {
                    it.remove();
                }
            }
            expiries.put(cookie, cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() / 1000 + cookie.getMaxAge());
        }
        save();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return store().get(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        return new ArrayList<>(store().getCookies()); // a copy: the store's own list changes as other threads add
    }

    @Override
    public List<URI> getURIs() {
        return store().getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // store() loads the saved cookies first, so the removal also applies to cookies from
        // earlier runs. The full set is then saved again.
        boolean removed = store().remove(uri, cookie);
        save();
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        boolean removed = store().removeAll();
        save();
        return removed;
    }
}
