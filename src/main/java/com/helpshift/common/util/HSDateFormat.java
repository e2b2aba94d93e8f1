/*
 * One shared UTC formatter for stored message times and a helper that stamps the current time with
 * it.
 */
package com.helpshift.common.util;

import com.helpshift.common.date.DateFormatter;
import com.helpshift.common.platform.Platform;

import java.util.Date;
import java.util.Locale;

/** The time format messages are stored with (UTC). */
public final class HSDateFormat {
    /**
     * Locale.US and a literal Z keep stored strings independent of the device locale; milliseconds
     * are kept.
     */
    public static final DateFormatter STORAGE_FORMAT = DateFormatter.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US, "UTC");

    /** Now, as the platform's clock tells it. */
    public static String getCurrentAdjustedTime(Platform platform) {
        return STORAGE_FORMAT.format(new Date(platform.getDevice().currentTimeMillis()));
    }
}
