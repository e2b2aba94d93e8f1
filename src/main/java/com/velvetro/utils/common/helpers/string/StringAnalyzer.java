package com.velvetro.utils.common.helpers.string;

import android.text.TextUtils;

import java.lang.reflect.Field;

public class StringAnalyzer {

    /**
     *
     * @param larger String to be checked
     * @param smaller String to be found in larger
     * @return true if the {@code larger} contains {@code smaller} ignoring case, false otherwise
     */
    public static boolean contains(String larger, String smaller) {
        // Any null argument gives false, including both being null.
        if (larger == null && smaller == null) {
            return false;

        } else if (larger == null && smaller != null) {
            return false;

        } else if (larger != null && smaller == null) {
            return false;
        }

        // toLowerCase uses the default locale, so results can vary by device locale.
        return larger.toLowerCase().contains(smaller.toLowerCase());
    }

    /**
     * Checks if {@code text} starts with {@code prefix}. Case insensitive
     *
     * @param text String to be checked
     * @param prefix String prefix
     * @return true if {@code text} starts with {@code prefix}. false otherwise
     */
    public static boolean startWith(String text, String prefix) {
        // Any null argument gives false, including both being null.
        if (text == null && prefix == null) {
            return false;

        } else if (text == null && prefix != null) {
            return false;

        } else if (text != null && prefix == null) {
            return false;
        }

        return text.toLowerCase().startsWith(prefix.toLowerCase());
    }

    /**
     * Gets static field value by it's full name.
     *
     * @param fullClassFieldName Class Full Name + Field name. Example - "android.os.Build.SERIAL"
     * @return Field value
     */
    public static Object getFieldValue(String fullClassFieldName) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        // The last dot splits class from field, so "android.os.Build.SERIAL" gives class
        // "android.os.Build" and field "SERIAL". A name with no dot makes substring throw.
        int splitIndex = fullClassFieldName.lastIndexOf(".");
        String className = fullClassFieldName.substring(0, splitIndex);
        String fieldName = fullClassFieldName.substring(splitIndex + 1);

        final Class<?> loadedClass = Class.forName(className);
        Field field = loadedClass.getDeclaredField(fieldName);
        // Passing null as the receiver works only for static fields.
        return field.get(null);
    }

    /**
     * Checks for equality between the strings while ignoring case.
     *
     * @param str1 First string to be compared
     * @param str2 Second string to be compared
     * @return true if str1 is equal to str2, false otherwise
     */
    public static boolean equalIgnoreCase(String str1, String str2) {
        // Unlike contains and startWith, two nulls count as equal here.
        if (str1 == null && str2 == null) {
            return true;

        } else if (str1 == null && str2 != null) {
            return false;

        } else if (str1 != null && str2 == null) {
            return false;
        }

        return TextUtils.equals(str1.toLowerCase(), str2.toLowerCase());
    }
}
