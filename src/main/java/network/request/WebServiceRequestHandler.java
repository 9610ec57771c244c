/*
 * Turns a ResponseHandler and its parameter into an HttpRequest and runs it. Each setting (method,
 * URL, body content type, data type, cache seconds, cancelable flag, offline JSON and timeout) is
 * resolved the same way. The handler's class and then each superclass is checked for an
 * annotation, and the handler's own method is used once Object is reached. Requests with a
 * positive cache time and no skip flag go through a cache lookup handled by CacheResponseListener,
 * and the rest go straight to the NetworkRequestExecutor. The Volley listeners read the request
 * back through getRequest, which each call overwrites.
 */
package network.request;

import com.cynovia.mgcommon.webservice.HttpBodyContentType;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.cynovia.mgcommon.webservice.ResponseHandler;

import app.annotations.BodyContentType;
import annotations.CacheSecs;
import annotations.Cancelable;
import app.annotations.DataType;
import app.annotations.Endpoint;
import app.annotations.Method;
import annotations.OfflineJson;
import annotations.Timeout;
import converter.ResultHolder;
import app.webservice.callback.WebServiceHandler;
import request.BaseRequestListener;
import loyalty.lion2.VolleyRequestQueue;
import app.network.request.HttpRequest;
import app.network.request.RequestBuilder;
import app.ui.util.ReflectiveMerger;

import java.util.Objects;

public final class WebServiceRequestHandler<P, L extends Object, E> extends WebServiceHandler<P, L, E> {
    /**
     * The Volley listeners reach this through getCache.
     */
    private final ResultHolder<L> responseCache = new ResultHolder<>();
    GenericPlaceholder cacheListener;

    NetworkRequestExecutor<P, L> dispatcher;
    /**
     * Each handleRequest call overwrites this, even when the build yields null. Listeners created
     * for an earlier call on the same handler therefore see the latest request.
     */
    private HttpRequest<L> currentRequest;
    public WebServiceRequestHandler() {
        cacheListener = new GenericPlaceholder<>();
        dispatcher = new NetworkRequestExecutor<>();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handleRequest(
            ResponseHandler<P, L, E> resp,
            P param,
            BaseRequestListener<L> listener,
            Boolean skipCache
    ) {
        // Method and URL are resolved before the builder is created, because its constructor needs
        // them.
        HttpMethod method = resolveMethod(resp, resp.getClass());
        String url = resolveUrl(resp, resp.getClass(), param);

        VolleyErrorListener errorListener = new VolleyErrorListener(this, listener);


        HttpBodyContentType httpBodyContentType = resolveBodyContent(resp, resp.getClass());

        // This is called before the body, params and headers are read from resp.
        resp.file(param);

        // 初始化 request
        RequestBuilder<L> requestBuilder = new RequestBuilder(
                method,
                url,
                errorListener,
                httpBodyContentType
        );

        // success listener
        requestBuilder.setSuccessListener(new VolleySuccessListener(this, listener));
        //
        requestBuilder.setBodyString(resp.body(param));

        // body bytes
        byte[] bodyBytes = resp.bodyBytes(param);
        requestBuilder.setBody(bodyBytes);

        // 请求参数
        requestBuilder.setParams(resp.params(param));

        // 请求头
        requestBuilder.setHeaders(resp.headers(param));

        requestBuilder.setResponseHandler(resp);

        // The remaining settings are resolved in this order, each starting from resp's concrete
        // class. Offline JSON is the only one that also receives param.
        applyDataType(resp, resp.getClass(), requestBuilder);
        applyCacheTime(resp, resp.getClass(), requestBuilder);
        applyCancelable(resp, resp.getClass(), requestBuilder);
        applyOfflineJson(resp, resp.getClass(), param, requestBuilder);
        applyTimeout(resp, resp.getClass(), requestBuilder);

        HttpRequest<L> request = requestBuilder.getRequest();
        // Because this is assigned before the null check, a failed build leaves currentRequest
        // null.
        currentRequest = request;

        // When the builder produces no request, the method returns without calling onStart or any
        // other listener method.
        if (request == null) return;
        if (request.isCancelable()) {
            // All cancelable requests from the same handler class share this tag, which is the
            // class's canonical name.
            request.setTag(resp.getClass().getCanonicalName());
        }

        if (listener != null) {
            listener.onStart();
        }

        // skipCache is unboxed, so it must not be null. For example, cacheSecs of 0 or -1 runs the
        // request directly, while 60 with skipCache false goes through the cache lookup.
        if (skipCache || request.getCacheSecs() <= 0) {
            if (request.getCacheKey() != null) {
                Objects.toString(resp.method());
            }
            dispatcher.execute(listener, request, param);
        } /*Response caching*/ else {
            if (request.isCancelable()) {
                // On the cache path only, pending queue requests that carry this handler class's
                // tag are cancelled before the lookup starts.
                VolleyRequestQueue.getRequestQueue().cancelAll(resp.getClass().getCanonicalName());
            }
            // The listener gets param as its requestTag, which it passes on to the dispatcher on a
            // cache miss.
            request.loadCachedResponse(new CacheResponseListener(
                    this,
                    request,
                    resp,
                    listener,
                    param
            ));


        }
    }

    private static RequestBuilder applyDataType(
            ResponseHandler resp,
            Class cls,
            RequestBuilder requestBuilder
    ) {
        DataType annotation = (DataType) ReflectiveMerger.findAnnotation(cls, DataType.class);
        if (annotation != null) {
            requestBuilder.setDataType(annotation.value());
            return requestBuilder;
        }
        // 如果返回的类型还是Object，则取默认值
        if (cls.equals(Object.class)) {
            requestBuilder.setDataType(resp.dataType());
            return requestBuilder;
        }
        Class superclass = cls.getSuperclass();
        return applyDataType(resp, superclass, requestBuilder);
    }

    private static RequestBuilder applyCacheTime(
            ResponseHandler resp,
            Class cls,
            RequestBuilder requestBuilder
    ) {
        // An annotation value overrides resp.cacheSecs(). The resolved value decides whether
        // handleRequest takes the cache path.
        CacheSecs annotation = (CacheSecs) ReflectiveMerger.findAnnotation(cls, CacheSecs.class);
        if (annotation != null) {
            int cache = annotation.value();
            requestBuilder.setCacheSecs(cache);
            return requestBuilder;
        }
        // 如果返回的类型还是Object，则取默认值
        if (cls.equals(Object.class)) {
            int cache = resp.cacheSecs();
            requestBuilder.setCacheSecs(cache);
            return requestBuilder;
        }
        Class superclass = cls.getSuperclass();
        return applyCacheTime(resp, superclass, requestBuilder);
    }

    /**
     * The same superclass walk as applyDataType, except that it returns the value instead of
     * setting it on the builder.
     */
    private static HttpBodyContentType resolveBodyContent(ResponseHandler resp, Class cls) {
        BodyContentType annotation = (BodyContentType) ReflectiveMerger.findAnnotation(cls, BodyContentType.class);
        if (annotation != null) {
            return annotation.value();
        }
        // 如果返回的类型还是Object，则取默认值
        if (cls.equals(Object.class)) {
            return resp.bodyContent();
        }
        Class superclass = cls.getSuperclass();
        return resolveBodyContent(resp, superclass);
    }

    /**
     * An annotated method wins over resp.method() anywhere in the chain below Object.
     */
    private static HttpMethod resolveMethod(ResponseHandler resp, Class cls) {
        Method annotation = (Method) ReflectiveMerger.findAnnotation(cls, Method.class);
        if (annotation != null) {
            return annotation.value();
        }
        // 如果返回的类型还是Object，则取默认值
        if (cls.equals(Object.class)) {
            return resp.method();
        }
        Class superclass = cls.getSuperclass();
        return resolveMethod(resp, superclass);
    }

    /**
     * An annotated endpoint is a fixed string that ignores param. Only the fallback
     * resp.url(param) can vary with the parameter.
     */
    private static String resolveUrl(ResponseHandler resp, Class cls, Object param) {
        Endpoint annotation = (Endpoint) ReflectiveMerger.findAnnotation(cls, Endpoint.class);
        if (annotation != null) {
            return annotation.value();
        }
        // 如果返回的类型还是Object，则取默认值
        if (cls.equals(Object.class)) {
            return resp.url(param);
        }
        Class superclass = cls.getSuperclass();
        return resolveUrl(resp, superclass, param);
    }

    private static RequestBuilder applyCancelable(
            ResponseHandler resp,
            Class cls,
            RequestBuilder requestBuilder
    ) {
        Cancelable annotation = (Cancelable) ReflectiveMerger.findAnnotation(cls, Cancelable.class);
        if (annotation != null) {
            // The mere presence of @Cancelable makes the request cancelable; no value is read from
            // the annotation.
            requestBuilder.setCancelable(Boolean.TRUE);

            return requestBuilder;
        }
        // 如果返回的类型还是Object，则取默认值
        if (cls.equals(Object.class)) {
            requestBuilder.setCancelable(resp.isCancelable());
            return requestBuilder;
        }
        Class superclass = cls.getSuperclass();
        return applyCancelable(resp, superclass, requestBuilder);
    }

    private static RequestBuilder applyOfflineJson(
            ResponseHandler resp,
            Class cls,
            Object param,
            RequestBuilder requestBuilder
    ) {
        // An annotation gives a fixed offline JSON string, while the fallback may depend on param.
        // A null result leads NetworkRequestExecutor to report a network error when offline.
        OfflineJson annotation = (OfflineJson) ReflectiveMerger.findAnnotation(cls, OfflineJson.class);
        if (annotation != null) {
            String cache = annotation.value();
            requestBuilder.setOfflineJson(cache);
            return requestBuilder;
        }
        // 如果返回的类型还是Object，则取默认值
        if (cls.equals(Object.class)) {
            String cache = resp.offlineJson(param);
            requestBuilder.setOfflineJson(cache);
            return requestBuilder;
        }
        Class superclass = cls.getSuperclass();
        return applyOfflineJson(resp, superclass, param, requestBuilder);
    }

    private static RequestBuilder applyTimeout(
            ResponseHandler resp,
            Class cls,
            RequestBuilder requestBuilder
    ) {
        Timeout annotation = (Timeout) ReflectiveMerger.findAnnotation(cls, Timeout.class);
        if (annotation != null) {
            int cache = annotation.value();
            requestBuilder.setTimeoutMs(cache);
            return requestBuilder;
        }
        // 如果返回的类型还是Object，则取默认值
        if (cls.equals(Object.class)) {
            // When resp.timeout() returns null, setTimeoutMs is not called, so the builder keeps
            // whatever timeout it already has.
            Integer timeout = resp.timeout();
            if (timeout != null) {
                requestBuilder.setTimeoutMs(timeout);
            }
            return requestBuilder;
        }
        Class superclass = cls.getSuperclass();
        return applyTimeout(resp, superclass, requestBuilder);
    }

    /**
     * Package-private so the Volley listeners can read the most recently built request.
     */
    HttpRequest getRequest() {
        return currentRequest;
    }

    ResultHolder getCache() {
        return responseCache;
    }
}
