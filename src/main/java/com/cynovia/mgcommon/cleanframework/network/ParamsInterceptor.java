/*
 * Rewrites each request's URL with the given query parameters appended, then proceeds with the
 * rebuilt request.
 */
package com.cynovia.mgcommon.cleanframework.network;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Appends the given query parameters to the URL of every request.
 */
public class ParamsInterceptor implements Interceptor {

    private final Map<String, String> params;

    public ParamsInterceptor(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // addQueryParameter appends rather than replaces, so a URL ending in ?a=1 with the
            // entry a=2 becomes ?a=1&a=2; the builder URL-encodes the values.
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
