/*
 * Extracts the scheme-specific part of a URL when the URL begins with a given scheme.
 */
package com.velvetro.utils.common.helpers.string;

import android.net.Uri;
import android.text.TextUtils;

public class StringSpanHelper {

    public static String getContactByScheme(String scheme, String url) {
        if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(url)) {
            // A bare scheme such as "tel" is matched as "tel:", so "tel:123" yields "123". The
            // match is case-sensitive, and no match gives null.
            if (!scheme.endsWith(":")) {
                scheme += ":";
            }

            if (url.startsWith(scheme)) {
                Uri uri = Uri.parse(url);
                return uri.getSchemeSpecificPart();
            }
        }

        return null;
    }
}
