/*
 * Assembles an HttpRequest step by step: the constructor picks the subclass matching the body
 * content type and converts the method to Volley's code, and each setter then writes one field of
 * that request. setResponseHandler also reads the handler's generic superclass to record whether
 * the response is a collection, the response type or class, and the error class. The constructor
 * must leave a request in place before any setter runs, since every setter writes into it;
 * getRequest hands the finished request to the caller.
 */
package app.network.request;

import com.android.volley.Response;
import com.cynovia.mgcommon.webservice.HttpBodyContentType;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.cynovia.mgcommon.webservice.ResponseHandler;

import app.network.retry.RetryPolicy;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.util.ReflectiveMerger;

/**
 * Request Builder
 */
public final class RequestBuilder<L> {

    private HttpRequest<L> request;

    /**
     * For any content type other than the three checked, request stays null and getRequest returns
     * null.
     */
    public RequestBuilder(HttpMethod method, final String URL, final Response.ErrorListener responseListener, HttpBodyContentType bodyContentType){
        if(bodyContentType.equals(HttpBodyContentType.APPLICATION_JSON)){
            request = new JsonRequest<>(toVolleyMethod(method), URL, responseListener);
        } else if(bodyContentType.equals(HttpBodyContentType.X_WWW_FORM_URLENCODED)){
            request = new FormUrlEncodedRequest<>(toVolleyMethod(method), URL, responseListener);
        } else if(bodyContentType.equals((HttpBodyContentType.MULTIPART_FORMDATA))){
            request = new MultipartRequest<>(toVolleyMethod(method), URL, responseListener);
        }
    }

    @SuppressWarnings("unchecked")
    private void findErrorClass(Class clazz){
        Class localClass = clazz;
        // Climbs to the nearest ancestor declared with type arguments, stopping at Object, whose
        // superclass is null.
        while(!(localClass.getGenericSuperclass() instanceof ParameterizedType) && localClass.getSuperclass() != null){
            localClass = localClass.getSuperclass();
        }
        if(localClass.getGenericSuperclass() instanceof ParameterizedType) {
            Type[] handlerPackSmartType;
            ParameterizedType t = (ParameterizedType) localClass.getGenericSuperclass();
            handlerPackSmartType = t.getActualTypeArguments();
            // Example: a handler extending a base declared as Base<A, B, C> yields C; if the
            // nearest parameterized ancestor has fewer than three arguments, the search restarts
            // one level higher. The third argument must be a plain class, or the cast fails.
            if(handlerPackSmartType.length >= 3) {//recursive handlers defined on not leaf level
                request.errorClass = (Class<?>) handlerPackSmartType[2];
            } else {
                findErrorClass(localClass.getSuperclass());
            }

        } else {
            // Reached when no ancestor up to Object carries type arguments.
            throw new RuntimeException("calculateErrorClass error for " + localClass + ", " + localClass.getSuperclass());
        }
    }


    // Volley request method codes
    private static int toVolleyMethod(HttpMethod method){
        if(method.equals(HttpMethod.GET)){
            return 0;
        } else if(method.equals(HttpMethod.POST)){
            return 1;
        } else if(method.equals(HttpMethod.PUT)){
            return 2;
        } else if(method.equals(HttpMethod.DELETE)){
            return 3;
        } else if(method.equals(HttpMethod.HEAD)){
            return 4;
        } else if(method.equals(HttpMethod.OPTIONS)){
            return 5;
        } else if(method.equals(HttpMethod.PATCH)){
            // Volley numbers TRACE 6 and PATCH 7, so the codes here do not follow the order of the
            // checks.
            return 7;
        } else if(method.equals(HttpMethod.TRACE)){
            return 6;
        }
        // An unmatched method falls back to GET's code 0.
        return 0;
    }

    public final void setBodyString(final String bodyString) {
        request.bodyString = bodyString;
    }

    public final void setBody(final byte[] bodyArray) {
        request.body = bodyArray;
    }

    public final void setSequence(final Integer sequence) {
        request.sequence = sequence;
    }

    public final void setShouldCache(final Boolean isCacheable) {
        request.shouldCache = isCacheable;
    }

    public final void setDataType(final HttpDataType dataType) {
        request.dataType = dataType;
    }

    public final void setHeaders(final Map<String, String> headers){
        request.headers = headers;
    }

    public final void setParams(final Map<String, String> params){
        // All entries are checked before any are stored, so a null key or value throws
        // NullPointerException and leaves the previous params in place; an empty map passes.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null) {
                throw new NullPointerException("Key = null for param");
            }
            if (entry.getValue() == null) {
                throw new NullPointerException("Value = null for param " + entry.getKey());
            }
        }
        request.params = params;
        // onParamsChanged is called only after the assignment, once every entry has passed the
        // checks.
        request.onParamsChanged();
    }

    public final void setSuccessListener(final Response.Listener<Object> successListener){
        request.successListener = successListener;
    }

    @SuppressWarnings("unchecked")
    public final void setResponseHandler(final ResponseHandler responseHandler){
        request.responseHandler = responseHandler;

        // The handler's class, or its nearest ancestor with type arguments, must declare at least
        // two; the second is the response type. Example: Handler<X, List<Foo>, E> marks a
        // collection with type List<Foo>, while Handler<X, Foo, E> sets responseClass to Foo.
        Class localClass = responseHandler.getClass();
        while(!(localClass.getGenericSuperclass() instanceof ParameterizedType) && localClass.getSuperclass() != null){
            localClass = localClass.getSuperclass();
        }

        Type[] handlerPackSmartType;
        ParameterizedType t = (ParameterizedType) localClass.getGenericSuperclass();
        handlerPackSmartType = t.getActualTypeArguments();
        Type t0 = handlerPackSmartType[1];

        // Arrays, List and Set are kept as full Types; any other type is reduced to its class.
        if(t0 instanceof GenericArrayType) {//Array
            request.isCollection = true;
            request.responseType = t0;
        } else {
            if(List.class.equals(ReflectiveMerger.getRawClass(t0)) || Set.class.equals(ReflectiveMerger.getRawClass(t0))) {//Collection
                request.isCollection = true;
                request.responseType = t0;
            } else {//Single
                // Only one of responseType and responseClass is written per call; the other keeps
                // whatever value it had.
                request.isCollection = false;
                // A handler extended without type arguments leaves a type variable here; its bound
                // (Object) is then the response class.
                request.responseClass = ReflectiveMerger.getRawClass(t0);
            }
        }

        // The error class search starts again from the handler's own class, independent of the
        // walk above.
        this.findErrorClass(responseHandler.getClass());
    }

    public final void setCacheSecs(final int cacheSecs) {
        request.cacheSecs = cacheSecs;
    }

    public final void setCancelable(final Boolean cancelable) {
        request.cancelable = cancelable;
    }

    public final void setOfflineJson(final String offlineJson) {
        request.offlineJson = offlineJson;
    }

    public final HttpRequest<L> getRequest() {
        return this.request;
    }

    /**
     * Set the request tag
     *
     * @param tag The tag
     */
    public final void setTag(String tag) {
        // Volley's RequestQueue can cancel all requests carrying this tag at once.
        request.setTag(tag);
    }

    /**
     * Set custom retry time out settings
     *
     * @param timeoutMs The timeout ms
     */
    public final void setTimeoutMs(int timeoutMs) {
        // Replaces any retry policy already on the request with one built from timeoutMs.
        request.setRetryPolicy(new RetryPolicy(timeoutMs, 1f, 0));
    }
}
