/*
 * A base interceptor that lets subclasses rewrite the request before it moves down the chain and
 * the response after it returns; both hooks return their argument by default.
 */
package com.cynovia.mgcommon.cleanframework.network;

import java.io.IOException;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * This class can be extended to update/modify requests directly in the interceptor
 */

public abstract class RequestResponseInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        final Request interceptedRequest = interceptRequest(chain.request(),chain.connection());
        // The response hook receives the rewritten request, and its result replaces the chain's
        // response.
        final okhttp3.Response interceptedResponse = interceptResponse(interceptedRequest,chain.proceed(interceptedRequest));
        return interceptedResponse;
    }

    public Request interceptRequest(Request request,Connection connection){
        return request;
    }

    public okhttp3.Response interceptResponse(Request request, okhttp3.Response response){
        return response;
    }
}
