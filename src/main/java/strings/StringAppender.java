/*
 * Every public method returns a new StringBuilder holding the text followed by the separator. The
 * five methods other than start all delegate to it and behave identically.
 */
package strings;

/**
 * Starts a StringBuilder with a text and a separator, for the callers to append the rest.
 */
public final class StringAppender {

    private StringAppender() {
    }

    public static StringBuilder start(Object text, String separator) {
        // append(Object) uses String.valueOf, so null text becomes "null". For example, start(42,
        // ", ") holds "42, ".
        return new StringBuilder().append(text).append(separator);
    }

    public static StringBuilder builder(Object text, String separator) {
        return start(text, separator);
    }

    public static StringBuilder append(Object text, String separator) {
        return start(text, separator);
    }

    public static StringBuilder appendWithSeparator(Object text, String separator) {
        return start(text, separator);
    }

    public static StringBuilder appendTo(Object text, String separator) {
        return start(text, separator);
    }

    public static StringBuilder concat(Object text, String separator) {
        return start(text, separator);
    }
}
