/*
 * Reads typed settings from a cursor. Each method takes the first row's "object" blob, decodes it
 * as a ConfigValue, and returns its value if it has the expected type, or a fixed default if it
 * does not.
 */
package com.elsanix.library.model;

import android.database.Cursor;

import java.io.Serializable;

public final class ConfigValuesHelper {

    private static final String TAG = ConfigValuesHelper.class.getSimpleName();

    /**
     * Each of the three captcha getters falls back to "auto" when the cursor is null or empty, or
     * when the stored value is not a String.
     */
    public static String loginCaptchaType(Cursor cursor) {
        return stringValue(cursor, "loginCaptchaType", "auto");
    }

    public static String contactCaptchaType(Cursor cursor) {
        return stringValue(cursor, "contactCaptchaType", "auto");
    }

    public static String replyCaptchaType(Cursor cursor) {
        return stringValue(cursor, "replyCaptchaType", "auto");
    }

    /**
     * The value is accepted only when it is a Long. Any other type, including an Integer such as
     * 30, gives the default of 20, as do a null or empty cursor.
     */
    public static long amazonMMBUpdateTimeout(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            int index = cursor.getColumnIndex("object");
            // Always reads the first row, whatever position the caller left the cursor at.
            cursor.moveToFirst();
            ConfigValue value = ConfigValue.fromBlob(cursor.getBlob(index));
            if (value != null) {
                Serializable value1 = value.getValue();
                if (value1 instanceof Long) {
                    return ((Long)value1).longValue();
                }
            }
        }
        return 20;
    }

    private static String stringValue(Cursor cursor, String key, String defaultValue) {
        if (cursor != null && cursor.getCount() > 0) {
            int index = cursor.getColumnIndex("object");
            cursor.moveToFirst();
            ConfigValue value = ConfigValue.fromBlob(cursor.getBlob(index));
            if (value != null) {
                Serializable value1 = value.getValue();
                if (value1 instanceof String) {
                    return (String)value1;
                }
            }
        }
        return defaultValue;
    }

    /**
     * Returns true only when the stored value is a Long equal to 48. Any other number, any other
     * type, or an empty cursor gives false.
     */
    public static boolean inReview(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            int index = cursor.getColumnIndex("object");
            cursor.moveToFirst();
            ConfigValue value = ConfigValue.fromBlob(cursor.getBlob(index));
            if (value != null) {
                Serializable value1 = value.getValue();
                if (value1 instanceof Long) {
                    return (48 == ((Long)value1).longValue());
                }
            }
        }
        return false;
    }
}
