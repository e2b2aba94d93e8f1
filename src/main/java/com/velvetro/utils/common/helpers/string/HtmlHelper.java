/*
 * Turns raw text into either an HTML-escaped string or styled Spanned text. The Html.fromHtml
 * overload it calls depends on the platform level.
 */
package com.velvetro.utils.common.helpers.string;

import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import com.velvetro.utils.common.device.Compatibility;

public class HtmlHelper {

    public static String safeHtmlEncode(String raw) {
        return raw != null ? TextUtils.htmlEncode(raw) : "";
    }

    public static Spanned fromHtml(String raw) {
        // Null or empty input yields an empty span and never reaches Html.fromHtml.
        if (TextUtils.isEmpty(raw)) {
            return new SpannedString("");
        }

        return Compatibility.atLeastN24() ?
                Html.fromHtml(raw, Html.FROM_HTML_MODE_LEGACY) :
                Html.fromHtml(raw);
    }
}
