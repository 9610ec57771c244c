package request2;

import com.android.volley.VolleyError;
import com.cynovia.mgcommon.core.listener.Listener;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;

import app.json.GsonProvider;
import app.network.request.HttpRequest;
import error.ServiceError;
import request.AsyncRequestListener;

/**
 * Listener of the loyalty (SmartOnline) services, with work off the UI thread: an answer whose
 * response_status is negative is that service's error and goes to onFailure, with the parsed
 * SmartOnlineErrorResponse as the error's error response; so does the body of an HTTP error.
 */
public abstract class OnlineResponseListener<T> extends AsyncRequestListener<T> {

    public OnlineResponseListener() {
        super();
    }

    public OnlineResponseListener(Listener listener) {
        super(listener);
    }

    @Override
    public void callOnResponse(HttpRequest<T> request, String body, Boolean isRefresh) {
        SmartOnlineErrorResponse error = parseError(body);
        if (error != null) {
            callOnFailureAndFinish(request, body, toServiceError(request, body, error));
        } else {
            super.callOnResponse(request, body, isRefresh);
        }
    }

    @Override
    public void callOnFailureAndFinish(HttpRequest<T> request, String body, VolleyError volleyError) {
        ServiceError serviceError = buildError(request, volleyError);
        serviceError.setErrorResponse(parseError(body));
        callOnFailureAndFinish(request, body, serviceError);
    }

    static ServiceError toServiceError(HttpRequest<?> request, String body, SmartOnlineErrorResponse error) {
        ServiceError serviceError = new ServiceError();
        serviceError.setRequest(request);
        serviceError.setRawResponse(body);
        serviceError.setErrorResponse(error);
        serviceError.setMessage(String.valueOf(error));
        return serviceError;
    }

    /** The SmartOnline error in a JSON object body, or null when the body is no such error. */
    static SmartOnlineErrorResponse parseError(String body) {
        if (body == null || !body.trim().startsWith("{")) {
            return null;
        }
        try {
            SmartOnlineErrorResponse response = GsonInstrumentation.fromJson(GsonProvider.getGson(), body, SmartOnlineErrorResponse.class);
            if (response != null && response.getResponseStatus() != null && response.getResponseStatus() < 0) {
                return response;
            }
        } catch (JsonSyntaxException e) {
            // not a SmartOnline answer; the normal parser reports it
        }
        return null;
    }
}
