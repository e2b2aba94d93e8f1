/*
 * Thin wrappers over java.util.regex that compile the pattern anew on every call; regexFind
 * reports a match anywhere in source.
 */
package com.velvetro.utils.common.helpers;

import java.util.regex.Pattern;

public final class RegexHelper {

    public static boolean regexFind(String source, String pattern) {
        return Pattern.compile(pattern)
                .matcher(source)
                .find();
    }

    public static String regexReplace(String sourceString, String pattern, String replacement) {
        Pattern replacePattern = (pattern != null) ? Pattern.compile(pattern) : null;

        // Only the first match is replaced.
        return replacePattern.matcher(sourceString)
                .replaceFirst(replacement);
    }
}
