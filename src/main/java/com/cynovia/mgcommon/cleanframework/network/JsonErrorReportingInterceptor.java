/*
 * Reads each response body as text and tells a shared static listener when the text is neither a
 * JSON object nor a JSON array. It then returns a response rebuilt with the same text. With no
 * listener set, responses pass through untouched and their bodies are never read.
 */
package com.cynovia.mgcommon.cleanframework.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class JsonErrorReportingInterceptor extends RequestResponseInterceptor {

    /**
     * Static, so one listener serves every instance; setJsonErrorListener replaces it, and null
     * turns the check off.
     */
    private static JsonErrorListener jsonErrorListener;

    /**
     * Tries an object first and then an array, so only a top-level object or array counts as
     * valid; a bare number fails both parses.
     */
    private boolean isJSONValid(String value) {
        try {
            new JSONObject(value);
        } catch (JSONException ex) {
            try {
                new JSONArray(value);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }


    @Override
    public okhttp3.Response interceptResponse(Request request, okhttp3.Response response) {
        if(jsonErrorListener == null)
            return response;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                // string() consumes the body, so the response has to be rebuilt with a fresh body
                // holding the same text and content type before it is returned.
                String responseBody = body.string();
                if (!isJSONValid(responseBody)) {
                    jsonErrorListener.onJsonSyntaxError(request.url().toString(), responseBody);
                }
                okhttp3.Response.Builder builder;
                if (!((Object) response instanceof okhttp3.Response.Builder)) {
                    builder = response.newBuilder();
                } else {
                    builder = OkHttp3Instrumentation.newBuilder(((okhttp3.Response.Builder) (Object) response));
                }
                return (!(builder instanceof okhttp3.Response.Builder) ? builder.body(ResponseBody.create(body.contentType(), responseBody)) : OkHttp3Instrumentation.body(builder, ResponseBody.create(body.contentType(), responseBody))).build();

            }
        } catch (IOException ignored) {
        }
        return response;
    }

    public static void setJsonErrorListener(JsonErrorListener jsonErrorListener) {
        JsonErrorReportingInterceptor.jsonErrorListener = jsonErrorListener;
    }

    public interface JsonErrorListener {
        void onJsonSyntaxError(String url,String body);
    }
}
