package app.web;

import com.android.volley.VolleyError;
import com.cynovia.mgcommon.core.listener.Listener;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.telnono.motoristphoenix.service.frnv2.FrnV2ErrorWrapper;

import app.json.GsonProvider;
import app.network.request.HttpRequest;
import error.ServiceError;
import request.AsyncRequestListener;

/**
 * Listener of the FRN v2 requests (see FrnV2RequestBase), with work off the UI thread: the body of
 * an HTTP error that carries an "error" object becomes the failure's error response, as a
 * FrnV2ErrorWrapper.
 */
public abstract class FrnV2ResponseCallback extends AsyncRequestListener<Object> {

    public FrnV2ResponseCallback() {
        super();
    }

    public FrnV2ResponseCallback(Listener listener) {
        super(listener);
    }

    @Override
    public void callOnFailureAndFinish(HttpRequest<Object> request, String body, VolleyError volleyError) {
        ServiceError serviceError = buildError(request, volleyError);
        serviceError.setRawResponse(body);
        serviceError.setErrorResponse(parseError(body));
        callOnFailureAndFinish(request, body, serviceError);
    }

    /** The FRN error in a JSON object body, or null when the body holds no such error. */
    static FrnV2ErrorWrapper parseError(String body) {
        if (body == null || !body.trim().startsWith("{")) {
            return null;
        }
        try {
            FrnV2ErrorWrapper wrapper = GsonInstrumentation.fromJson(GsonProvider.getGson(), body, FrnV2ErrorWrapper.class);
            if (wrapper != null && wrapper.getError() != null) {
                return wrapper;
            }
        } catch (JsonSyntaxException e) {
            // not an FRN error answer; the failure keeps only the HTTP error
        }
        return null;
    }
}
