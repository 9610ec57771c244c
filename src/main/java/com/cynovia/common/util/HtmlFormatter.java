package com.cynovia.common.util;

/**
 * Makes a complete HTML page of text for a web view: a text that is not a page yet is wrapped in
 * one, with a viewport for phones and the UTF-8 charset.
 */
public final class HtmlFormatter {

    private HtmlFormatter() {
    }

    public static String format(String content) {
        String text = content == null ? "" : content;
        if (text.trim().toLowerCase(java.util.Locale.ROOT).startsWith("<html")) {
            return text;
        }
        return "<html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/></head><body>"
                + text + "</body></html>";
    }
}
