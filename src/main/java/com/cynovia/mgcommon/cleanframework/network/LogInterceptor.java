/*
 * Logs each call around chain.proceed: one line before it, and one after it with the status code
 * and elapsed milliseconds.
 */
package com.cynovia.mgcommon.cleanframework.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Logs each call: method and URL, then the status code and time taken.
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "Network";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        okhttp3.Response response = chain.proceed(request);
        // Integer division to milliseconds, so 2,750,000 ns shows as 2 ms; if proceed throws, this
        // line is never written.
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
        return response;
    }
}
