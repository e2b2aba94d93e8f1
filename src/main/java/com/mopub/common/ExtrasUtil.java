/*
 * Base for the per-network helpers: subclasses supply the allowed server and local key arrays, the
 * validity checks pass them to Utils.extrasAreValid, and extractParams reads the "params" entry as
 * a string map.
 */
package com.mopub.common;

import android.support.annotation.Nullable;

import java.util.Map;

public abstract class ExtrasUtil {
    private final static String TAG = "ExtrasUtil";

    /**
     * extras
     */
    public static final String EXTRA_PARAMS = "params";

    public boolean areServerExtrasValid(@Nullable Map<String, String> serverExtras) {
        return Utils.extrasAreValid(serverExtras, validServerExtras());
    }

    public abstract String[] validServerExtras();


    public boolean areLocalExtrasValid(@Nullable Map<String, Object> localExtras) {
        return Utils.extrasAreValid(localExtras, validLocalExtras());
    }

    public abstract String[] validLocalExtras();

    /**
     * Returns null when the entry is absent or not a Map; the cast checks only that it is a Map,
     * not its key and value types.
     */
    @Nullable
    public Map<String, String> extractParams(@Nullable Map<String, Object> localExtras) {
        Map<String, String> map = null;
        try {
            map = (Map<String, String>) localExtras.get(ExtrasUtil.EXTRA_PARAMS);
        } catch (ClassCastException e) {
        }

        return map;
    }
}
