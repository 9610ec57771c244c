package app.network.request;

import com.android.volley.f_2;

/**
 * Request sent with the multipart form-data content type.
 */
public final class MultipartRequest<T> extends HttpRequest<T> {

    public MultipartRequest(int method, final String URL, final f_2.a_2 responseListener) {
        super(method, URL, responseListener);
    }

    @Override
    public final String getBodyContentType() {
        return "multipart/form-data";
    }

}
