package com.elsanix.library.analytics;

import java.util.Map;

/**
 * Every tracker here returns null, so callers must null-check the map before using it.
 */
public final class Google {


    public Map<String, String> trackEvent(String category, String action, String label, Long value) {
        return null;
    }


    public Map<String, String> trackAppView() {
        return null;
    }

    public Map<String, String> trackException() {
        return null;
    }

    public Map<String, String> trackItem() {
        return null;
    }

    public Map<String, String> trackRaw() {
        return null;
    }

    public Map<String, String> trackSocial() {
        return null;
    }

    public Map<String, String> trackTiming() {
        return null;

    }

    public Map<String, String> trackTransaction() {
        return null;
    }
}
