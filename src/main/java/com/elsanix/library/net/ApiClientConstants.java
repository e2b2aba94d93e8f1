package com.elsanix.library.net;

/**
 * Holds only static URL constants and is never instantiated.
 */
public final class ApiClientConstants {

    /**
     * Url used to process user 'flag ad' action.
     * <p/>
     * This url uses placeholders for 'flag code' and Ad 'post id' parameters.
     */
    public static final String FLAG_AD_URL = "https://post.craigslist.org" + "/flag?flag" +
            "Code={flagCode}&postingID={postingId}";

}
