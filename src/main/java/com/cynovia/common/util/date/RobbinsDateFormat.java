/*
 * Parses and formats timestamps as year-month-day, a literal T, then hours, minutes and seconds,
 * using two US-locale SimpleDateFormat fields. Parsing tries the pattern with milliseconds first
 * and falls back to the one without. Formatting through the inherited format methods always writes
 * milliseconds, while formatWithoutMillis leaves them out.
 */
package com.cynovia.common.util.date;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RobbinsDateFormat extends SimpleDateFormat {

    private static final long serialVersionUID = -5214941981599507555L;

    private final String FORMAT_WITH_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    private final String FORMAT_WITHOUT_MILLIS = "yyyy-MM-dd'T'HH:mm:ss";

    private final SimpleDateFormat withMillis;
    private final SimpleDateFormat withoutMillis;

    public RobbinsDateFormat() {
        Locale USLocale = Locale.US;
        this.withMillis = new SimpleDateFormat(FORMAT_WITH_MILLIS, USLocale);
        this.withoutMillis = new SimpleDateFormat(FORMAT_WITHOUT_MILLIS, USLocale);
    }

    @Override
    public Date parse(String string) {
        try {
            return withMillis.parse(string);
        } catch (ParseException e) {
            try {
                return withoutMillis.parse(string);
            } catch (ParseException e1) {
                // Both patterns failed, so the ParseException is swallowed and null is returned;
                // callers must check for null rather than catch an exception.
                return null;
            }
        }
    }

    @Override
    public StringBuffer format(Date date, StringBuffer sb, FieldPosition fp) {
        return withMillis.format(date, sb, fp);
    }

    public String formatWithoutMillis(Date date) {
        // A null date gives null instead of being passed to the formatter.
        return date != null ?  withoutMillis.format(date) : null;
    }

}
