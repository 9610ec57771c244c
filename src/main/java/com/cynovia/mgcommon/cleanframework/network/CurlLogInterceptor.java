/*
 * Builds a curl command line from each request's method, headers, body and URL, logs it at debug
 * level, then passes the same request on.
 */
package com.cynovia.mgcommon.cleanframework.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okio.Buffer;

/**
 * Logs each request as a curl command that repeats it.
 */
public class CurlLogInterceptor implements Interceptor {

    private static final String TAG = "Curl";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder curl = new StringBuilder("curl -X ").append(request.method());
        for (String name : request.headers().names()) {
            curl.append(" -H \"").append(name).append(": ").append(request.header(name)).append('"');
        }
        if (request.body() != null) {
            // The body is copied into a new buffer and read as UTF-8 text only for the log line;
            // the request object that proceeds below is the one that came in.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            curl.append(" -d '").append(buffer.readUtf8()).append('\'');
        }
        curl.append(" \"").append(request.url()).append('"');
        Log.d(TAG, curl.toString());
        return chain.proceed(request);
    }
}
