/*
 * Strips repeated copies of a token from either end of a string, or from one array element in
 * place. Despite the parameter name, the token is matched as plain text with startsWith and
 * endsWith, not as a regular expression.
 */
package com.velvetro.utils.common.helpers.string;

public class StringTrimmer {

    public static void trimInArray(String[] lines, int index, String regex) {
        if (lines != null && index < lines.length) {
            String line = lines[index];
            String trimmedString = trim(line, regex);
            lines[index] = trimmedString;
        }
    }

    public static String trim(String text, String regex) {
        text = trimLeft(text, regex);
        text = trimRight(text, regex);
        return text;
    }

    public static String trimLeft(String text, String regex) {
        // an empty token would never be removed
        if (text != null && regex != null && !regex.isEmpty() && text.length() >= regex.length()) {

            // Each pass removes one copy of the token. Trimming "--a--" with "-" gives "a--" here
            // and "a" after trimRight.
            while (text.startsWith(regex)) {
                text = text.substring(regex.length());
            }
        }

        return text;
    }

    public static String trimRight(String text, String regex) {
        if (text != null && regex != null && !regex.isEmpty() && text.length() >= regex.length()) {

            while (text.endsWith(regex)) {
                text = text.substring(0, text.length() - regex.length());
            }
        }

        return text;
    }
}
