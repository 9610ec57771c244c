/*
 * Wraps a Volley request whose fields are set by other code in its package and which sends params
 * either in the URL or in the body. For GET, DELETE and HEAD, onParamsChanged turns the params
 * into a query that getUrl appends and getBody then leaves out; for other methods the body comes
 * from raw bytes, a string, or Volley's form encoding, in that order. Volley's parsing step passes
 * the raw response through, and deliverResponse stores it in the request cache when cacheSecs is
 * positive before handing it to the success listener.
 */
package app.network.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.cynovia.mgcommon.database.requestcache.MGRequestCache;
import com.cynovia.mgcommon.database.requestcache.MGRequestCacheDao;
import com.cynovia.mgcommon.database.requestcache.MGRequestCacheUtil;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.ResponseHandler;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import callback.DataListener;
import loyalty.lion2.VolleyRequestQueue;

/**
 * A web-service call on the Volley queue, built by RequestBuilder from a ResponseHandler. The
 * answer is delivered raw (NetworkResponse) to the success listener and parsed by the request
 * listener into the response type; answers of services with a cache time are also kept in the
 * request cache.
 */
public abstract class HttpRequest<T> extends Request<Object> {

    String bodyString;
    /**
     * Raw body bytes; when set they win over bodyString and the form params.
     */
    byte[] body;
    Integer sequence;
    Boolean shouldCache;
    HttpDataType dataType;
    Map<String, String> headers;
    Map<String, String> params;
    Response.Listener<Object> successListener;
    ResponseHandler responseHandler;
    boolean isCollection;
    Type responseType;
    Class responseClass;
    Class<?> errorClass;
    /**
     * A positive value turns on storing answers in the request cache, and the value is saved with
     * each entry.
     */
    int cacheSecs;
    boolean cancelable;
    String offlineJson;
    /**
     * Encoded query built by onParamsChanged; null means nothing is appended to the URL.
     */
    private String query;

    public HttpRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** Params of a call without a body go into the URL's query. */
    void onParamsChanged() {
        int method = getMethod();
        // Other methods clear the query, so their params travel in the body through getParams.
        if (method != Method.GET && method != Method.DELETE && method != Method.HEAD) {
            query = null;
            return;
        }
        StringBuilder builder = new StringBuilder();
        try {
            // Each pair is URL-encoded, so a map holding a=x y gives a=x+y, and pairs are joined
            // with &.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this is not expected to happen.
            throw new RuntimeException(e);
        }
        // An empty map yields no query, leaving the URL as it was.
        query = builder.length() > 0 ? builder.toString() : null;
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        if (query == null) {
            return url;
        }
        // A URL already holding a query is extended: list?x=1 plus a=b gives list?x=1&a=b.
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Without headers each call returns a fresh empty map, so changes to it are lost;
        // getRequestHeaders keeps one instead.
        return headers != null ? headers : new HashMap<String, String>();
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        if (body != null) {
            return body;
        }
        if (bodyString != null) {
            return bodyString.getBytes(StandardCharsets.UTF_8);
        }
        // With a query the params are already in the URL, so no body is sent; otherwise Volley
        // form-encodes getParams.
        return query == null ? super.getBody() : null;
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        return Response.success((Object) response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        // Only raw responses are cached, and before the listener sees them.
        if (cacheSecs > 0 && response instanceof NetworkResponse) {
            storeInCache((NetworkResponse) response);
        }
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }

    private void storeInCache(NetworkResponse response) {
        if (response.data == null) {
            return;
        }
        MGRequestCache cache = new MGRequestCache();
        // These four values mirror the key loadCachedResponse looks up; the byte body is not part
        // of it.
        cache.setUrl(getUrl());
        cache.setParams(params != null ? params.toString() : null);
        cache.setHeaders(headers != null ? headers.toString() : null);
        cache.setBody(bodyString);
        cache.setResponse(new String(response.data, StandardCharsets.UTF_8));
        // Storage time and cacheSecs are saved together so freshness can be judged on lookup.
        cache.setDate(System.currentTimeMillis());
        cache.setSecs(cacheSecs);
        cache.setServiceName(responseHandler != null ? responseHandler.getClass().getName() : null);
        MGRequestCacheUtil.insert(cache);
    }

    /** Looks the call up in the request cache; the listener gets null when nothing fresh is kept. */
    public void loadCachedResponse(DataListener<MGRequestCache> listener) {
        // The key is taken now, on the calling thread, and the lookup then runs as a background
        // database task.
        final String url = getUrl();
        final String cacheParams = params != null ? params.toString() : null;
        final String cacheHeaders = headers != null ? headers.toString() : null;
        final String cacheBody = bodyString;
        DatabaseTask<Void, MGRequestCache> task = new DatabaseTask<Void, MGRequestCache>(listener) {
            @Override
            protected MGRequestCache dbOperation(Void... voids) throws SQLException {
                return new MGRequestCacheDao().selectByRequest(url, cacheParams, cacheHeaders, cacheBody);
            }
        };
        AsyncTaskInstrumentation.execute(task);
    }

    /** Puts the call on the Volley queue. */
    public void send() {
        // A null shouldCache leaves Volley's own default in place.
        if (shouldCache != null) {
            setShouldCache(shouldCache);
        }
        VolleyRequestQueue.getRequestQueue().add(this);
    }

    /** Sends the call again, for instance with new headers after a token refresh. */
    public void retry() {
        // Adds this same object to the queue again, so state set since the first send, such as
        // headers, goes with it.
        send();
    }

    public HttpDataType getDataType() {
        // Falls back to JSON when no type was set.
        return dataType != null ? dataType : HttpDataType.JSON;
    }

    /** True when the answer is a list, set or array, given by getGenericType. */
    public boolean hasGenericType() {
        return isCollection;
    }

    public Type getGenericType() {
        return responseType;
    }

    public Class getResponseType() {
        return responseClass;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getCacheSecs() {
        return cacheSecs;
    }

    public String getOfflineJson() {
        return offlineJson;
    }

    public Map<String, String> getRequestHeaders() {
        // Created once and kept, so callers can add headers to the returned map in place.
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        return headers;
    }

    public void setRequestHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public ResponseHandler getService() {
        return responseHandler;
    }

    public String getLogTag() {
        // Logs use the handler's simple class name, or the URL when there is no handler.
        return responseHandler != null ? responseHandler.getClass().getSimpleName() : getUrl();
    }

    @Override
    public String toString() {
        return getLogTag() + " " + getMethod() + " " + getUrl();
    }
}
