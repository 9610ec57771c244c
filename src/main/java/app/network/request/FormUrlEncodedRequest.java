/*
 * Declares the request body as HTML form URL encoding; apart from this content type the class only
 * forwards its constructor arguments to HttpRequest.
 */
package app.network.request;

import com.android.volley.Response;

public final class FormUrlEncodedRequest<T> extends HttpRequest<T> {

    public FormUrlEncodedRequest(int method, final String URL, final Response.ErrorListener responseListener) {
        super(method, URL, responseListener);
    }

    @Override
    public final String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

}
