/*
 * Volley error callback that reports a failed request to the listener. It uses the owner's current
 * request and, when Volley supplied one, the error response body decoded as UTF-8. Because the
 * owner overwrites its current request on every handleRequest, the request reported is the one
 * that owner built most recently.
 */
package network.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.NetworkResponse;
import request.BaseRequestListener;
import app.network.request.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

final class VolleyErrorListener<T> implements Response.ErrorListener {
    final WebServiceRequestHandler owner;
    final BaseRequestListener<T> callback;

    VolleyErrorListener(WebServiceRequestHandler owner, BaseRequestListener<T> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        owner.getCache().getClass();

        BaseRequestListener<T> callback = this.callback;
        HttpRequest request = owner.getRequest();
        if (callback != null) {
            callback.toString();
            Objects.toString(request);
            Objects.toString(error);

            String responseBody = null;
            try {
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null && networkResponse.data != null) {
                    // The body stays null unless Volley attached a network response that has data.
                    responseBody = new String(networkResponse.data, "UTF-8");
                }
                // The VolleyError itself is passed as the failure, together with whatever body was
                // decoded.
                callback.callOnFailureAndFinish(request, responseBody, error);
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java runtime must support, so this branch is not
                // expected to run; it rethrows unchecked.
                throw new RuntimeException(e);
            }
        } else {
            // With no listener the error is not reported anywhere.
            Objects.toString(request);
            Objects.toString(error);
        }
    }
}
