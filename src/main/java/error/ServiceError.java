package error;

import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cynovia.mgcommon.webservice.error.MGFailureType;

import java.io.UnsupportedEncodingException;

/**
 * The failure of a service call: the request that failed, the Volley error or exception behind
 * it, the HTTP status, the raw and the parsed error body, and whether someone handled it.
 */
public class ServiceError {

    private static final String TAG = "ServiceError";

    /** Handles an error for the user (a message, a dialog...). */
    public interface Handler {
        void handle(ServiceError error);
    }

    /** The request that failed (an app.network.request.HttpRequest), kept for the log. */
    private Object request;
    private VolleyError volleyError;
    private Exception exception;
    private String message;
    private Integer statusCode;
    private MGFailureType failureType;
    private boolean networkError;
    private String rawResponse;
    private Object errorResponse;
    private Handler listener;
    private boolean handled;

    public ServiceError() {
    }

    public void setRequest(Object request) {
        this.request = request;
    }

    public VolleyError getVolleyError() {
        return volleyError;
    }

    public void setVolleyError(VolleyError volleyError) {
        this.volleyError = volleyError;
    }

    /** The exception set on this error, else the Volley error. */
    public Exception getException() {
        return exception != null ? exception : volleyError;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public String getMessage() {
        if (message != null) {
            return message;
        }
        Exception e = getException();
        return e != null ? e.getMessage() : null;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** The HTTP status code of the failed response, or null when no response came. */
    public Integer getStatusCode() {
        if (statusCode != null) {
            return statusCode;
        }
        if (volleyError != null && volleyError.networkResponse != null) {
            return volleyError.networkResponse.statusCode;
        }
        return null;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /** The set failure type; otherwise HTTP_ERROR for a failed HTTP call, else OTHER_ERROR. */
    public MGFailureType getFailureType() {
        if (failureType != null) {
            return failureType;
        }
        return volleyError != null || statusCode != null ? MGFailureType.HTTP_ERROR : MGFailureType.OTHER_ERROR;
    }

    public void setFailureType(MGFailureType failureType) {
        this.failureType = failureType;
    }

    /** Marks the error as caused by a missing network connection. */
    public void markNetworkError() {
        networkError = true;
    }

    /** True when the call failed for lack of a connection (no network, host unreachable). */
    public boolean isNetworkError() {
        return networkError || volleyError instanceof NetworkError;
    }

    /** True when trying the same call later may succeed: no connection, time-out or a 5xx answer. */
    public boolean isRetryable() {
        if (isNetworkError() || volleyError instanceof TimeoutError) {
            return true;
        }
        Integer status = getStatusCode();
        return status != null && status >= 500;
    }

    /** True when the server says the thing asked for is not there (404). */
    public boolean isIgnorable() {
        Integer status = getStatusCode();
        return status != null && status == 404;
    }

    /** The raw body of the failed response, as set or as Volley received it. */
    public String getRawResponse() {
        if (rawResponse == null && volleyError != null && volleyError.networkResponse != null) {
            NetworkResponse response = volleyError.networkResponse;
            if (response.data != null) {
                try {
                    return new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return new String(response.data);
                }
            }
        }
        return rawResponse;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    /** The error body parsed into the service's error model (SmartOnlineErrorResponse, ...). */
    public Object getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(Object errorResponse) {
        this.errorResponse = errorResponse;
    }

    /** Sets who handles this error in handle(); null means nobody does. */
    public void setListener(Handler listener) {
        this.listener = listener;
    }

    /** Handles the error with its own listener. */
    public void handle() {
        handleWith(null);
    }

    /** Handles the error with the given handler, or with its own listener when none is given. */
    public void handleWith(Handler handler) {
        Handler h = handler != null ? handler : listener;
        handled = true;
        if (h != null) {
            h.handle(this);
        } else {
            log("unhandled");
        }
    }

    public boolean isHandled() {
        return handled;
    }

    public void log() {
        log(null);
    }

    public void log(String where) {
        Log.w(TAG, (where != null ? where + ": " : "") + this, getException());
    }

    @Override
    public String toString() {
        return "ServiceError{type=" + getFailureType()
                + ", status=" + getStatusCode()
                + ", network=" + isNetworkError()
                + ", message=" + getMessage()
                + (request != null ? ", request=" + request : "")
                + "}";
    }
}
