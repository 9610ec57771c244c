package request2;

import com.android.volley.VolleyError;
import com.cynovia.mgcommon.core.listener.Listener;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;

import app.network.request.HttpRequest;
import error.ServiceError;
import request.UiRequestListener;

/**
 * Listener of the loyalty (SmartOnline) services delivering on the UI thread: T is the answer, R
 * what the wrapped callback receives. A negative response_status in the answer, or an HTTP error,
 * goes to onFailure with the SmartOnlineErrorResponse as the error's error response.
 */
public abstract class CallbackResponseListener<T, R> extends UiRequestListener<T> {

    public CallbackResponseListener() {
        super();
    }

    public CallbackResponseListener(Listener listener) {
        super(listener);
    }

    @Override
    public void callOnResponse(HttpRequest<T> request, String body, Boolean isRefresh) {
        SmartOnlineErrorResponse error = OnlineResponseListener.parseError(body);
        if (error != null) {
            callOnFailureAndFinish(request, body, OnlineResponseListener.toServiceError(request, body, error));
        } else {
            super.callOnResponse(request, body, isRefresh);
        }
    }

    @Override
    public void callOnFailureAndFinish(HttpRequest<T> request, String body, VolleyError volleyError) {
        ServiceError serviceError = buildError(request, volleyError);
        serviceError.setErrorResponse(OnlineResponseListener.parseError(body));
        callOnFailureAndFinish(request, body, serviceError);
    }
}
