package app.network.request;

import com.android.volley.f_2;

/**
 * Request sent with the form URL-encoded content type.
 */
public final class FormUrlEncodedRequest<T> extends HttpRequest<T> {

    public FormUrlEncodedRequest(int method, final String URL, final f_2.a_2 responseListener) {
        super(method, URL, responseListener);
    }

    @Override
    public final String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

}
