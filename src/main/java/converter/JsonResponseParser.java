/*
 * Turns an HTTP response body into an object with the Gson instance from GsonRegistry. It targets
 * the request's generic type, or its plain response type if it has none. A JSON syntax error is
 * first reported to one static listener, if set, then rethrown inside a RuntimeException.
 */
package converter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.StringReader;
import java.lang.reflect.Type;

import app.json.registry.GsonRegistry;
import app.network.request.HttpRequest;

@Instrumented
public final class JsonResponseParser<T> implements ResponseParser<T> {

    public interface JsonSyntaxErrorListener {
        void onJsonSyntaxError(String url, String responseBody);
    }
    private static JsonSyntaxErrorListener errorListener;

    @SuppressWarnings("unchecked")
    @Override public final T parse(HttpRequest<T> request, String response) {
        try {
            Gson gson = GsonRegistry.getGson();
            // A generic type, such as a parameterised list, takes precedence over the plain
            // response class.
            Type type = request.hasGenericType() ? request.getGenericType() : request.getResponseType();
            if (!(gson instanceof Gson)) {
                return response == null ? null : (T) GsonInstrumentation.fromJson(gson, new StringReader(response), type);
            } else {
                return (T) GsonInstrumentation.fromJson(gson, response, type);
            }
        } catch (IllegalStateException e) {
            throw new IllegalStateException("parseJson failed for " + request, e);
        } catch (JsonSyntaxException e) {
            // The listener is static, so every parser instance shares it; with none set, errors
            // are only rethrown.
            if (errorListener != null) {
                errorListener.onJsonSyntaxError(request.getUrl(), response);
            }
            throw new RuntimeException("parseJson failed for " + request, e);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops reports.
     */
    public static void setErrorListener(JsonSyntaxErrorListener listener) {
        errorListener = listener;
    }
}
