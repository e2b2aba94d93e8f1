/*
 * Replaces the framework CookieManager under Robolectric with a store whose writes run one at a
 * time. getInstance compares the current application with the one it last saw and builds a fresh
 * store when they differ, so cookies never carry over from one test to the next. Because
 * getInstance is synchronized, two threads asking at once cannot build two stores.
 */
package com.elsanix.library;

import android.app.Application;
import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The WebView's cookie store, as Robolectric's RoboCookieManager keeps it, taken one call at a time as Android's own
 * CookieManager may be used from any thread: the app copies the site's cookies into it from each worker that read a
 * page (CraigslistCookieManager.syncCookie), and two pages read at once (two favorite locations searched) made the
 * plain list throw, so one page was dropped. Each test (a new application) starts with an empty store, as Robolectric's
 * own reset gives. Registered in robolectric.properties.
 */
@Implements(CookieManager.class)
public class ShadowSyncedCookieManager {
    /**
     * Both fields are read and written only inside the synchronized getInstance, which keeps the
     * store and its owner consistent with each other.
     */
    private static CookieManager cookies;
    private static Application owner;

    @Implementation
    protected static synchronized CookieManager getInstance() {
        if (owner != RuntimeEnvironment.getApplication()) {
            owner = RuntimeEnvironment.getApplication();
            cookies = new Synced();
        }
        return cookies;
    }

    /** The calls the app makes (CraigslistCookieManager.syncCookie), one at a time. */
    private static final class Synced extends RoboCookieManager {
        @Override
        public synchronized void setCookie(String url, String value) {
            super.setCookie(url, value);
        }

        @Override
        public synchronized void removeAllCookie() {
            super.removeAllCookie();
        }
    }
}
