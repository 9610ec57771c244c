/*
 * Turns a raw network response into a typed result and routes success or failure to the listener
 * callbacks. The NetworkResponse overload of callOnResponse stores the request and response,
 * decodes the bytes as UTF-8, picks a parser from the request's data type, and hands the parsed
 * value to the abstract onResponse. Any RuntimeException raised while choosing the parser or
 * parsing is logged and reported as a failure. Every failure path ends in
 * callOnFailureAndFinish(ServiceError), so onFailure always runs before onFinish, and the stored
 * request is what getRequest later returns to subclasses.
 */
package request;

import com.android.volley.VolleyError;
import com.cynovia.mgcommon.core.listener.Listener;
import com.cynovia.mgcommon.core.listener.TracingListener;
import com.cynovia.mgcommon.webservice.HttpDataType;

import java.io.UnsupportedEncodingException;

import converter.JsonResponseParser;
import converter.ModelResponseParser;
import converter.ResponseParser;
import converter.StringResponseParser;
import error.ServiceError;
import com.android.volley.NetworkResponse;
import logging.ErrorLogger;
import app.network.request.HttpRequest;

public abstract class BaseRequestListener<T> extends TracingListener {

    private String name;
    private String description;
    private HttpRequest<T> request;
    private NetworkResponse response;

    public BaseRequestListener() {
        // This constructor leaves name null, so toString then shows name=null.
        super(null);
    }

    public BaseRequestListener(Listener listener) {
        super(listener);
        // Frame 0 is this constructor and frame 1 its direct caller, usually a subclass
        // constructor, so frame 2 names the code two levels above.
        name = String.valueOf(new Exception().getStackTrace()[2]);
    }

    public ServiceError buildError(HttpRequest<T> request, VolleyError error) {
        ServiceError serviceError = new ServiceError();
        serviceError.setRequest(request);
        serviceError.setVolleyError(error);
        return serviceError;
    }

    public void callOnFailureAndFinish(HttpRequest<T> request, String response, VolleyError error) {
        this.request = request;
        ServiceError serviceError = buildError(request, error);
        callOnFailureAndFinish(request, response, serviceError);
    }

    /**
     * Recording the request first lets code running in onFailure read it through getRequest.
     */
    public void callOnFailureAndFinish(HttpRequest<T> request, String response, ServiceError serviceError) {
        this.request = request;
        callOnFailureAndFinish(serviceError);
    }

    public void callOnFailureAndFinish(ServiceError serviceError) {
        onFailure(serviceError);
        onFinish();
    }

    public void callOnResponse(HttpRequest<T> request, String responseString, Boolean isRefresh) {
        T parsed;
        try {
            // When the data type matches no branch, createParser returns null and the resulting
            // NullPointerException is caught here like any other parse failure.
            parsed = createParser(request).parse(request, responseString);
        } catch(RuntimeException runtimeException) {
            handleParseFailure(request, runtimeException);
            return;
        }
        // onResponse runs outside the try, so exceptions it throws are not reported as parse
        // failures.
        onResponse(parsed, isRefresh);
    }

    public final void callOnResponse(HttpRequest<T> request, NetworkResponse networkResponse, Boolean isRefresh) {
        this.request = request;
        response = networkResponse;
        String data;
        try {
            byte[] responseData = networkResponse.data;
            // A response with no body reaches the parser as a null string rather than an empty
            // one.
            data = responseData == null ? null : new String(responseData, "UTF-8");
        } catch (UnsupportedEncodingException encodingException) {
            // Every Java platform must support UTF-8, so this checked exception is only rethrown
            // unchecked.
            throw new RuntimeException(encodingException);
        }
        callOnResponse(request, data, isRefresh);
    }

    public ResponseParser<T> createParser(HttpRequest<T> request) {
        if (request.getDataType().equals(HttpDataType.JSON)) {
            return new JsonResponseParser<>();
        } else if (request.getDataType().equals(HttpDataType.XML)) {
            return new ModelResponseParser<>();
        } else if (request.getDataType().equals(HttpDataType.STRING)) {
            return new StringResponseParser<>();
        }
        request.getClass().toString();
        return null;
    }

    public void handleParseFailure(HttpRequest<?> request, RuntimeException runtimeException) {
        // Unlike buildError, this ServiceError carries the runtime exception itself rather than a
        // VolleyError.
        ErrorLogger.logException(runtimeException, request.getLogTag());
        ServiceError serviceError = new ServiceError();
        serviceError.setRequest(request);
        serviceError.setException(runtimeException);
        callOnFailureAndFinish(serviceError);
    }

    public abstract void onResponse(T response, Boolean isRefresh);

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public HttpRequest<T> getRequest() {
        return request;
    }

    public NetworkResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        // For example, a listener with name "A.b(A.java:10)" and no description prints "[MGService
        // name=A.b(A.java:10) description=null]".
        return "[MGService name=" + name + " description=" + description + "]";
    }
}
