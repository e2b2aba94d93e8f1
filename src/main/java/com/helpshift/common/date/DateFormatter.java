/*
 * Keeps only pattern, locale and zone; every format or parse call builds its SimpleDateFormat from
 * them and sets the zone before use.
 */
package com.helpshift.common.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A date pattern for one locale; a new formatter per call, so it is safe across threads. */
public class DateFormatter {
    private final String pattern;
    private final Locale locale;
    private final TimeZone timeZone;

    DateFormatter(String pattern, Locale locale, TimeZone timeZone) {
        this.pattern = pattern;
        this.locale = locale;
        this.timeZone = timeZone;
    }

    public static DateFormatter getInstance(String pattern, Locale locale) {
        // The default zone is read once here, so a later change of the device zone does not reach
        // this instance.
        return new DateFormatter(pattern, locale, TimeZone.getDefault());
    }

    public static DateFormatter getInstance(String pattern, Locale locale, String timeZone) {
        // An unknown zone ID gives GMT from TimeZone.getTimeZone rather than an error.
        return new DateFormatter(pattern, locale, TimeZone.getTimeZone(timeZone));
    }

    private SimpleDateFormat create() {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(timeZone);
        return format;
    }

    public String format(Date date) {
        return create().format(date);
    }

    public Date parse(String text) throws ParseException {
        return create().parse(text);
    }
}
