/*
 * Parses ints and doubles after trimming, falling back to 0 or a caller default, and tests strings
 * and objects for number and boolean form.
 */
package com.velvetro.utils.common.helpers;

/** Lenient parsing of simple values: a value that does not parse gives the default. */
public final class SimpleTypeParser {
    private SimpleTypeParser() {
    }

    public static int tryParseInt(String value) {
        return tryParseInt(value, 0);
    }

    public static int tryParseInt(String value, int defValue) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for bad text, so "
            // 4.2" and null give defValue, while " 42 " gives 42.
            return Integer.parseInt(value != null ? value.trim() : null);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static double tryParseDouble(String value) {
        try {
            return Double.parseDouble(value != null ? value.trim() : null);
        } catch (NumberFormatException | NullPointerException e) {
            return 0d;
        }
    }

    public static boolean isNumeric(String value) {
        // Plain decimals only: "-3.5" passes, while ".5", "1e3" and "+1" do not.
        return value != null && value.trim().matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean objToBoolean(Object value) {
        // Other objects are read from toString, ignoring case, so "TRUE" gives true and the number
        // 1 gives false.
        return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(value.toString());
    }
}
