package com.cynovia.mgcommon.webservice;

import java.util.HashMap;
import java.util.Map;

import network.request.WebServiceRequestHandler;
import request.BaseRequestListener;

/**
 * One web service: subclasses give its URL, headers, params and body for a parameter P; the
 * answer is parsed into L, an error body into E. The HTTP method, data type, body encoding,
 * cache time, time-out and offline answer come from the class annotations (app.annotations,
 * annotations) or else from the methods below.
 */
public class ResponseHandler<P, L, E> {

    /** The parameter of the last call, kept so the call can be sent again. */
    public P paramObject;
    /** The listener of the last call. */
    public BaseRequestListener<L> listener;

    public String url(P params) {
        return null;
    }

    public Map<String, String> headers(P params) {
        return new HashMap<String, String>();
    }

    public Map<String, String> params(P params) {
        return new HashMap<String, String>();
    }

    public String body(P params) {
        return null;
    }

    public byte[] bodyBytes(P params) {
        return null;
    }

    /** A file to upload with the call; none by default. */
    public Object file(P params) {
        return null;
    }

    public HttpMethod method() {
        return HttpMethod.GET;
    }

    public HttpDataType dataType() {
        return HttpDataType.JSON;
    }

    public HttpBodyContentType bodyContent() {
        return HttpBodyContentType.APPLICATION_JSON;
    }

    /** Seconds the answer may be served from the request cache; 0 means never. */
    public Integer cacheSecs() {
        return 0;
    }

    public boolean isCancelable() {
        return false;
    }

    /** The answer to serve when there is no connection; none by default. */
    public String offlineJson(P params) {
        return null;
    }

    /** Time-out in milliseconds, or null for the default. */
    public Integer timeout() {
        return null;
    }

    /** Calls the service, from the request cache when the service allows it. */
    public void execute(P params, BaseRequestListener<L> listener) {
        execute(params, listener, false);
    }

    /** Calls the service; skipCache goes to the network even when a cached answer is fresh. */
    public void execute(P params, BaseRequestListener<L> listener, Boolean skipCache) {
        this.paramObject = params;
        this.listener = listener;
        new WebServiceRequestHandler<P, L, E>().handleRequest(this, params, listener, skipCache);
    }
}
