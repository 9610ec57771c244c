/*
 * Declares the request body as multipart form data; this subclass adds only that content type on
 * top of HttpRequest.
 */
package app.network.request;

import com.android.volley.Response;

public final class MultipartRequest<T> extends HttpRequest<T> {

    public MultipartRequest(int method, final String URL, final Response.ErrorListener responseListener) {
        super(method, URL, responseListener);
    }

    @Override
    public final String getBodyContentType() {
        return "multipart/form-data";
    }

}
