package com.cynovia.common.util;

/**
 * Tidies web addresses taken from the configuration before they are opened.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** @return the address trimmed, with "http://" in front when it names no scheme; null stays null. */
    public static String formatUrl(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        return trimmed.contains("://") ? trimmed : "http://" + trimmed;
    }
}
