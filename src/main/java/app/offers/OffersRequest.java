package app.offers;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the loyalty offers (promotions) web services: their URLs start at the offers root of
 * the app's API; each request gives its own parameter type, answer type (L) and path.
 */
public class OffersRequest<P, L> extends ApiRequestBase<P, L, Object> {

    /** The offers root, ending with a slash. */
    @Override
    public String url(P params) {
        return super.url(params) + "offers/";
    }

    /** The headers every request from the Android app carries. */
    protected Map<String, String> getDefaultAndroidHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("X-Client-Platform", "android");
        return headers;
    }
}
