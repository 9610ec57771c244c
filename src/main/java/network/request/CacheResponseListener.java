/*
 * Handles the result of looking up a request's cached response. On a hit, the stored response goes
 * to the listener marked as cached. On a miss, the request goes to the owner's dispatcher for a
 * normal run. If the lookup fails, the error goes to the listener. WebServiceRequestHandler
 * creates one for each request that uses caching.
 */
package network.request;

import com.google.gson.JsonSyntaxException;
import com.cynovia.mgcommon.database.requestcache.MGRequestCache;
import com.cynovia.mgcommon.webservice.ResponseHandler;

import callback.DataCallback;
import error.ServiceError;
import request.BaseRequestListener;
import app.network.request.HttpRequest;

import java.util.Objects;

/**
 * 主要处理与缓存相关的逻辑
 */
final class CacheResponseListener extends DataCallback {
    /**
     * The owner supplies the dispatcher that is used on a cache miss.
     */
    final WebServiceRequestHandler owner;
    final HttpRequest request;
    final ResponseHandler webService;
    final BaseRequestListener callback;
    /**
     * This is passed to the dispatcher as its param argument; handleRequest supplies the request
     * parameter here.
     */
    final Object requestTag;

    @Override
    public final void onStart() {

    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final void onData(Object data) {
        // A null result means nothing is cached for the request.
        MGRequestCache cacheResponse = (MGRequestCache) data;
        if (request.getCacheKey() != null) {
            Objects.toString(webService.method());
        }
        if (cacheResponse != null) {
            owner.cacheListener.getClass();
            if (callback != null) {
                try {
                    // The third argument is true here, whereas the network success path passes
                    // false, so the listener can tell a cached response from a fresh one.
                    callback.callOnResponse(request, cacheResponse.getResponse(), true);
                } catch (JsonSyntaxException e) {
                    ServiceError se = new ServiceError();
                    se.setMessage("JSON parse failure");
                    se.setRequest(request);
                    se.setException(e);

                    callback.callOnFailureAndFinish(request, null, se);
                }
            }
        } else {
            // On a miss the dispatcher runs the request as if caching were off. A null callback is
            // allowed, because the dispatcher checks it before reporting.
            owner.dispatcher.execute(callback, request, requestTag);

        }
    }

    @Override
    public final void onFailure(ServiceError e) {
        if (callback != null) {
            callback.callOnFailureAndFinish(request, null, e);
        }
    }

    @Override
    public final String toString() {
        String cacheRequestString = String.valueOf(request.getCacheKey());
        String cacheRequestId = Integer.toHexString(cacheRequestString.hashCode());
        // The result is a short label taken from the cache key's hash. For example, a hash of
        // 0x1a2b3c4d gives "1a2b3c4d" and the label "getCacheResponse:1a2b". Math.min handles
        // short hex strings such as "5". A null key is hashed as the string "null".
        return "getCacheResponse:" + cacheRequestId.substring(0, Math.min(4, cacheRequestId.length())) + "";
    }

    CacheResponseListener(
            WebServiceRequestHandler owner,
            HttpRequest request,
            ResponseHandler webService,
            BaseRequestListener callback,
            Object requestTag) {
        super(null);
        this.owner = owner;
        this.request = request;
        this.webService = webService;
        this.callback = callback;
        this.requestTag = requestTag;
    }
}
