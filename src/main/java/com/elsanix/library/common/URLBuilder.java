package com.elsanix.library.common;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public final class URLBuilder {

    public static final String DEFAULT_URL_SCHEME = "http";

    public static final String SITE_URL = "www.craigslist.org";
    public static final String SITE_URL_HTTP = "http://" + SITE_URL;

    public static final String SIGN_IN = "https://accounts.craigslist.org/login";

    public static final String SIGN_UP = "https://accounts.craigslist.org/signup";

    public static final String ACCOUNT = "https://accounts.craigslist.org/";

    public static final String ENCODING_UTF8 = "utf-8";

    public static final String URL_CRAIGSLIST_FLAG_FORMAT = "http://www.craigslist.org/flag/?flagCode=%s&postingID=%s";

    public static final String search = "/search/";

    public static final String SLASH = "/";

    /**
     * Returns an URL object resolved from a base URL and a spec.
     * 
     * If the baseURL is null, spec must be a fully qualified URL specification.
     * If baseURL is given, and spec is not a valid URL, this method will try to
     * resolve the spec based on the given base.
     * 
     * if spec is a fully qualified (absolute) URL string, baseURL is ignored.
     */
    public static URL resolveURL(String baseURLString, String spec) {
        URL url = null;
        try {
            // A null spec is treated as empty, so it resolves to the base URL itself.
            if (spec == null)
                spec = "";

            if (isAbsolute(spec)) {
                String craigsifiedsURL = spec;
                // Absolute link is made to end with "/" or ".html"
                if (!craigsifiedsURL.endsWith("/") && !craigsifiedsURL.endsWith(".html")) {
                    craigsifiedsURL = spec + "/";
                }
                url = new URL(craigsifiedsURL);
            }
            else {
                URL baseURL = new URL(baseURLString);
                url = new URL(baseURL, spec);

            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Unparseable strings count as relative, not as an error.
     */
    public static boolean isAbsolute(String urlString) {
        try {
            URI uri = new URI(urlString);
            if (uri.isAbsolute())
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String removeHeadingSlash(final String str) {
        // Only one leading slash is removed; a null str throws NullPointerException.
        if (str.startsWith("/")) {
            return str.substring(1);
        }
        return str;
    }

}
