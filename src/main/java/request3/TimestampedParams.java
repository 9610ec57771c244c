/*
 * Extends the base API request so every call carries a fixed X-MGToken header, plus os=android and
 * the timestamp given at construction as parameters. These are put onto the maps the superclass
 * returns, which must therefore be mutable, and they overwrite any same-named entries.
 */
package request3;

import app.offers.ApiRequestBase;

import java.util.Map;

public abstract class TimestampedParams<P, L, E> extends ApiRequestBase<P, L, E> {
    private String timestamp;

    public TimestampedParams(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Map<String, String> headers(P params) {
        Map<String, String> headers = super.headers(params);
        headers.put("X-MGToken", "YOUR_MG_TOKEN");
        return headers;
    }

    @Override
    public Map<String, String> params(P p) {
        Map<String, String> params = super.params(p);
        params.put("os", "android");
        params.put("timestamp", timestamp);
        return params;
    }
}
