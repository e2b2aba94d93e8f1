/*
 * Splits URLs into scheme, host, path and query with android.net.Uri, and joins such arrays back
 * into URL strings. splitUrl keeps the parts encoded and drops trailing empty parts, so its arrays
 * of zero to four items match the cases buildUrl handles.
 */
package com.velvetro.utils.common.helpers.string;

import android.net.Uri;
import android.text.TextUtils;

public class UrlHelper {

    public static String getNameFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {

            try {
                Uri uri = Uri.parse(url);
                // Gives null when the URL has no path segments, such as a bare host.
                return uri.getLastPathSegment();

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static String[] splitUrlNoOpt(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Unlike splitUrl, these parts are decoded and the array always has four items, any of
            // which may be null.
            Uri uri = Uri.parse(url);

            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            String query = uri.getQuery();

            return new String[]{scheme, host, path, query};
        }

        return null;
    }

    // scheme://host/path/anotherPath/id.html?another_id=123#someHash
    public static String[] splitUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);

            String scheme = uri.getScheme();
            String host = uri.getEncodedAuthority();
            String path = uri.getEncodedPath();
            String query = uri.getEncodedQuery();

            if (TextUtils.isEmpty(query)) {
                if (TextUtils.isEmpty(path)) {
                    if (TextUtils.isEmpty(host)) {
                        if (TextUtils.isEmpty(scheme)) {
                            // all empty
                            return new String[0];

                        } else {
                            // only scheme exists
                            return new String[]{scheme};
                        }
                    } else {
                        // only scheme and host exist
                        return new String[]{scheme, host};
                    }
                } else {
                    // only scheme, host and path exist
                    return new String[]{scheme, host, path};
                }
            }
            return new String[]{scheme, host, path, query};
        }

        return null;
    }

    public static String buildUrl(String[] parts) {
        String url = null;

        if (parts == null) {
            return null;
        }

        switch (parts.length) {
            case 0:
                return null;

            case 1:
                return parts[0];

            case 2:
                url = parts[0] + "://" + parts[1];
                break;

            case 3:
                url = parts[0] + "://" + parts[1] + parts[2];
                break;

            default:
                url = parts[0] + "://" + parts[1] + parts[2] + "?" + parts[3];
                break;
        }

        return url;
    }
}
