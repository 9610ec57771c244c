/*
 * Volley success callback that passes the raw response, together with the owner's current request,
 * to the listener.
 */
package network.request;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;
import request.BaseRequestListener;
import app.network.request.HttpRequest;

/**
 * Volley success callback; the response is expected to be a NetworkResponse, otherwise the cast
 * throws.
 */
final class VolleySuccessListener<T> implements Response.Listener<Object> {
    final WebServiceRequestHandler owner;
    final BaseRequestListener<T> callback;

    VolleySuccessListener(WebServiceRequestHandler owner, BaseRequestListener<T> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        owner.getCache().getClass();


        NetworkResponse res = (NetworkResponse) response;
        BaseRequestListener callback = this.callback;
        if (callback != null) {
            HttpRequest request = owner.getRequest();
            // The third argument is false here, marking a network result, whereas the cache path
            // passes true.
            callback.callOnResponse(request, res, false);
        }


    }
}
