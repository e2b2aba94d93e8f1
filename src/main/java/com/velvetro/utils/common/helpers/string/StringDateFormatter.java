/*
 * Converts between Date values and strings using SimpleDateFormat patterns fixed to the US locale,
 * so digits and month names don't vary with the device locale. When something fails, formatting
 * returns null and parsing returns the current time, and the error is logged only in debug builds.
 */
package com.velvetro.utils.common.helpers.string;

import android.text.TextUtils;
import android.util.Log;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.common.helpers.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class StringDateFormatter {
    /**
     * Formats in the formatter's default time zone; the overload below can switch to UTC instead.
     */
    public static String dateToString(Date date, String format) {
        return dateToString(date, format, false);
    }

    public static String dateToString(Date date, String format, boolean setUTCTimeZone) {
        String dateStr = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            if (setUTCTimeZone) {
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            // A malformed pattern, or a null pattern or date, is caught below and leaves dateStr
            // as null.
            dateStr = sdf.format(date);

        } catch (IllegalArgumentException e) {
            if (PIUtilCore.DEBUG) {
                Log.e("ContentValues", null, e);
            }

        } catch (NullPointerException npe) {
            if (PIUtilCore.DEBUG) {
                Log.e("ContentValues", null, npe);
            }
        }

        return dateStr;
    }

    public static Date stringToDate(String dateStr, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);

            // Null or empty input skips parsing and falls through to the current-time result.
            if (!TextUtils.isEmpty(dateStr)) {
                return sdf.parse(dateStr);
            }

        } catch (IllegalArgumentException e) {
            if (PIUtilCore.DEBUG) {
                Logger.e("ContentValues", null, e);
            }

        } catch (NullPointerException npe) {
            if (PIUtilCore.DEBUG) {
                Logger.e("ContentValues", null, npe);
            }

        } catch (ParseException pe) {
            if (PIUtilCore.DEBUG) {
                Logger.e("ContentValues", null, pe);
            }
        }

        // Every failure path, including empty input, ends here with the current time rather than
        // null.
        return new Date();
    }

}
