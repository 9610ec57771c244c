/*
 * Parses the raw, still-encoded query so that %26 and %3D inside values do not split pairs, then
 * decodes each name and value separately.
 */
package query;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits the query string of a URI into its parameters, in the order they appear.
 */
public final class QueryParser {

    private QueryParser() {
    }

    public static List<QueryParam> parse(URI uri) {
        List<QueryParam> params = new ArrayList<>();
        String query = uri.getRawQuery();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int separator = pair.indexOf('=');
            String name = separator >= 0 ? pair.substring(0, separator) : pair;
            // Only the first "=" splits, so k=a=b gives value "a=b"; for a=1&&b&c=x%20y the empty
            // pair is skipped and the result is (a,"1"), (b,""), (c,"x y").
            String value = separator >= 0 ? pair.substring(separator + 1) : "";
            params.add(new QueryParam(decode(name), decode(value)));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Malformed escapes are kept as written.
            return text;
        }
    }
}
