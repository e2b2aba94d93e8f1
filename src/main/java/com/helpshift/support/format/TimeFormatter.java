/*
 * Holds a byte count and renders it with a unit picked by size, stepping by 1024.
 */
package com.helpshift.support.format;

import java.util.Locale;

/** Formats a byte count for display, e.g. 2048 as "2.0 KB". */
public class TimeFormatter {
    private final long bytes;

    public TimeFormatter(long bytes) {
        this.bytes = bytes;
    }

    public String format() {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            // Locale.US fixes the dot as decimal mark. For example, 1536 gives "1.5 KB", while
            // 1048576 falls through to "1.0 MB".
            return String.format(Locale.US, "%.1f KB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }
}
