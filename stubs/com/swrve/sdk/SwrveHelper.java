// Stand-in for com.swrve.sdk.SwrveHelper (Swrve SDK, served by no registry).
package com.swrve.sdk;

public final class SwrveHelper {
    private SwrveHelper() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
