/*
 * An interceptor that passes each request on and returns the response unchanged, timing the rest
 * of the chain.
 */
package com.cynovia.mgcommon.cleanframework.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * This class is responsible to profile network calls.
 */
public class ProfileInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Long start = System.nanoTime();
        okhttp3.Response response = chain.proceed(request);
        // Integer division turns nanoseconds into milliseconds, for example 2,500,000 ns becomes 2
        // ms.
        long elapsed = (System.nanoTime() - start) / 1000000;
        return response;
    }
}
