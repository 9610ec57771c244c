package urls;

/**
 * Joins a base (a service URL, a text) and a part (a path, a unit, a separator) on the given
 * builder and returns the result, as the request classes build their URLs.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String join(StringBuilder builder, Object base, Object part) {
        return builder.append(base).append(part).toString();
    }

    public static String build(StringBuilder builder, Object base, Object part) {
        return join(builder, base, part);
    }

    public static String append(StringBuilder builder, Object base, Object part) {
        return join(builder, base, part);
    }

    public static String concat(StringBuilder builder, Object base, Object part) {
        return join(builder, base, part);
    }

    public static String appendPath(StringBuilder builder, Object base, Object path) {
        return join(builder, base, path);
    }

    public static String appendUnit(StringBuilder builder, Object value, Object unit) {
        return join(builder, value, unit);
    }

    public static String appendEntry(StringBuilder builder, Object value, Object separator) {
        return join(builder, value, separator);
    }
}
