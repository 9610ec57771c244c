package com.telnono.motoristphoenix.business.mpp;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the wallet's transaction timestamps and the fuelling amounts for display. The wallet
 * sends timestamps in ISO 8601 (UTC, with or without milliseconds and zone); one that cannot be
 * read is shown as it came.
 */
public final class MppDateFormatter {

    private static final String[] TIMESTAMP_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss"
    };

    private MppDateFormatter() {
    }

    /** @return the date part of the timestamp in the device's medium date style. */
    public static String formatDate(String timestamp) {
        Date date = parse(timestamp);
        return date == null ? nullToEmpty(timestamp) : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    /** @return the time part of the timestamp in the device's short time style. */
    public static String formatTime(String timestamp) {
        Date date = parse(timestamp);
        return date == null ? "" : DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }

    /** @return a whole fuelling amount with the locale's digit grouping. */
    public static String formatAmount(int amount) {
        return NumberFormat.getIntegerInstance().format(amount);
    }

    private static Date parse(String timestamp) {
        if (timestamp == null || timestamp.isEmpty()) {
            return null;
        }
        // A trailing "Z" stands for UTC; SimpleDateFormat's Z wants a numeric zone.
        String value = timestamp.endsWith("Z") ? timestamp.substring(0, timestamp.length() - 1) + "+0000" : timestamp;
        for (String pattern : TIMESTAMP_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
