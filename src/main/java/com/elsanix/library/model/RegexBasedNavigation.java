/*
 * Navigation of URL strings that filters what gets pushed. Empty URLs are dropped. When a pattern
 * was supplied, only URLs containing a match reach the base push.
 */
package com.elsanix.library.model;

import android.text.TextUtils;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexBasedNavigation extends Navigation<String> {
    private Pattern pattern;

    /**
     * A null or empty regexp leaves the pattern null, which turns off filtering so any non-empty
     * URL is accepted.
     */
    public RegexBasedNavigation(String regexp) {
        if (!TextUtils.isEmpty(regexp)) {
            pattern = Pattern.compile(regexp);
        }
    }
    
    @Override
    public void push(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (pattern != null) {
            Matcher m = pattern.matcher(url);
            // find looks for a match anywhere in the URL, not a whole-string match, so the pattern
            // need only cover a prefix.
            if (!m.find()) {
                return;
            }
            MatchResult r = m.toMatchResult();
            if (r == null) {
                return;
            }
        }

        super.push(url);
    }

}
