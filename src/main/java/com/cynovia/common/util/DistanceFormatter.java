package com.cynovia.common.util;

import java.text.DecimalFormat;

/**
 * Formats a distance (already in km or miles) with at most one decimal, e.g. 3.1 or 12.
 */
public final class DistanceFormatter {

    private DistanceFormatter() {
    }

    public static String format(double distance) {
        return new DecimalFormat("#,##0.#").format(distance);
    }

    public static String formatDistance(double distance) {
        return format(distance);
    }
}
