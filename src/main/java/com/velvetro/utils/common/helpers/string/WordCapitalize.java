package com.velvetro.utils.common.helpers.string;

import android.text.TextUtils;

public class WordCapitalize {

    public static String lowercase(String value) {
        return !TextUtils.isEmpty(value) ? value.toLowerCase(): value;
    }

    public static String capitalize(String value) {
        // A null delimiter array means whitespace delimits words.
        return capitalize(value, null);
    }

    public static String capitalizeFirstWord(String value) {
        // Only the first letter and letters after a period are changed, so "a. b c" becomes "A. B
        // c".
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        char[] buffer = value.toCharArray();
        boolean capitalizeNext = true;
        for (int i = 0; i < buffer.length; i++) {
            char ch = buffer[i];
            if (ch == '.') {
                capitalizeNext = true;
            } else if (capitalizeNext && !Character.isWhitespace(ch)) {
                buffer[i] = Character.toTitleCase(ch);
                capitalizeNext = false;
            }
        }
        return new String(buffer);
    }

    public static String capitalizeEveryWord(String value) {
        // "jean-luc/bob" becomes "Jean-Luc/Bob".
        return capitalize(value,
                ' ',
                '-',
                '+',
                '/');
    }


    /**
     * <p>Capitalizes all the delimiter separated words in a String.
     * Only the first letter of each word is changed.</p>
     *
     * <p>The first string character and the first non-delimiter character after a delimiter
     * are converted to title case.</p>
     *
     * <p>A <code>null</code> or empty input String is returned as is, as is any input
     * when an empty delimiter array is given.</p>
     *
     * @param str The String to capitalize, may be null
     * @param delimiters A set of characters to determine capitalization, null means whitespace
     * @return Capitalized String
     */
    public static String capitalize(String str, char... delimiters) {
        // -1 marks the null case, so only an explicitly empty array skips capitalizing.
        int delimLen = delimiters == null ? -1 : delimiters.length;
        if (TextUtils.isEmpty(str) || delimLen == 0) {
            return str;
        }
        char[] buffer = str.toCharArray();
        boolean capitalizeNext = true;
        for (int i = 0; i < buffer.length; i++) {
            char ch = buffer[i];
            if (isDelimiter(ch, delimiters)) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                // Title case rather than upper case, which differs for some digraph characters.
                // Letters other than the first of each word are never lowered.
                buffer[i] = Character.toTitleCase(ch);
                capitalizeNext = false;
            }
        }
        return new String(buffer);
    }

    /**
     * <p>Is the character a delimiter.</p>
     *
     * @param ch Character to check
     * @param delimiters Delimiters
     * @return true if it is a delimiter
     */
    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (int i = 0, isize = delimiters.length; i < isize; i++) {
            if (ch == delimiters[i]) {
                return true;
            }
        }
        return false;
    }
}
