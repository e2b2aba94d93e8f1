/*
 * URL-decodes a string with a named charset and returns the original text when decoding fails.
 */
package com.velvetro.utils.common.helpers.string;

import android.text.TextUtils;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.common.helpers.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StringDecoder {

    public static String safeDecode(String value, String enc) {
        String decoded = value;
        // Null and empty input are returned unchanged without decoding.
        if (!TextUtils.isEmpty(decoded)) {

            try {
                // An unknown charset or a malformed escape such as a lone "%" is caught below, and
                // decoded keeps the input value it started with.
                decoded = URLDecoder.decode(value, enc);

            } catch (UnsupportedEncodingException e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e("ContentValues", null, e);
                }
            } catch (IllegalArgumentException e) {
                if (PIUtilCore.DEBUG) {
                    Logger.e("ContentValues", null, e);
                }
            } finally {
                if (decoded == null) {
                    decoded = value;
                }
            }
        }
        return decoded;
    }
}
