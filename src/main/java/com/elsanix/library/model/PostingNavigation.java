/*
 * Navigation that keeps only pushed URLs matching the posting-page pattern.
 */
package com.elsanix.library.model;

public final class PostingNavigation extends RegexBasedNavigation {
    private static final String POSTING_URL_PATTERN = "https:\\/\\/post.craigslist.org\\/k\\/.*\\?s=";

    public PostingNavigation() {
        super(POSTING_URL_PATTERN);
    }
}
