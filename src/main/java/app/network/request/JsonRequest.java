/*
 * Declares the request body as UTF-8 JSON by overriding the content type Volley sends; all other
 * behavior comes from HttpRequest.
 */
package app.network.request;

import com.android.volley.Response;

public final class JsonRequest<T> extends HttpRequest<T> {

    public JsonRequest(int method, final String URL, final Response.ErrorListener responseListener) {
        super(method, URL, responseListener);
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

}
