/*
 * Null or whitespace-only text counts as empty, so "  " is empty.
 */
package com.helpshift.common;

public final class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }
}
