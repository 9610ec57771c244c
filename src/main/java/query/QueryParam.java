package query;

/**
 * One name=value pair of a URI's query string, already URL-decoded.
 */
public final class QueryParam {

    private final String name;
    private final String value;

    public QueryParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /** The decoded value; empty for a parameter written without "=". */
    public String getValue() {
        return value;
    }
}
