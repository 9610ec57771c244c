/*
 * Adds a fixed set of headers to each request by rebuilding it before it goes down the chain.
 */
package com.cynovia.mgcommon.cleanframework.network;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sets the given headers on every request.
 */
public class HeaderInterceptor implements Interceptor {

    private final Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any value the request already had under that name, so an entry in
            // the map wins over a header set earlier.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
