/*
 * Response listener for SSO requests that sorts each server reply into success, failure, or a
 * hand-off to SsoRequestQueue. HTTP failures with status 401, 403 or 414 go to the queue instead
 * of the parent's failure handler. Other failures are forwarded with a fresh ServiceError.
 * Successful HTTP bodies are checked as well: a JSON object with a status other than ok, or with
 * any error code, becomes a failure, and an error code of 414 is queued. Both overrides are final,
 * so subclasses cannot change this routing.
 */
package com.telnono.motoristphoenix.service.sso;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.business.sso.SsoRequestQueue;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import util.StringUtils;

import app.json.GsonProvider;

import app.network.request.HttpRequest;

import request.AsyncRequestListener;

import error.ServiceError;

@Instrumented
public abstract class SsoBaseRequest<T> extends AsyncRequestListener<T> {


    protected static final Integer UNAUTHORIZED = 401;

    private static final Integer FORBIDDEN = 403;

    private static final Integer URI_TOO_LONG = 414;

    @Override
    public final void callOnFailureAndFinish(HttpRequest<T> request, String responseCode, ServiceError error) {
        // For 401, 403 and 414, this listener, the request and the response code go to
        // SsoRequestQueue.enqueue, and the parent's failure handler is not called here. The error
        // must be non-null, since its status code is read first.
        if (UNAUTHORIZED.equals(error.getStatusCode()) || FORBIDDEN.equals(error.getStatusCode())
                || URI_TOO_LONG.equals(error.getStatusCode())) {
            SsoRequestQueue.enqueue(this, request, responseCode);
        } else {
            // Any other status reaches the parent as a new ServiceError whose raw response is the
            // response code string; no other field of the incoming error is carried over.
            ServiceError serviceError = new ServiceError();
            serviceError.setRawResponse(responseCode);
            super.callOnFailureAndFinish(request, responseCode, serviceError);
        }
    }

    @Override
    public final void callOnResponse(HttpRequest<T> request, String rawResponse, final Boolean isCached) {
        try {
            // Empty bodies and bodies that start with "[" (JSON arrays) skip the error check and
            // go straight to the parent as success. Because || evaluates left to right,
            // substring(0, 1) runs only after isEmpty has returned false.
            if (StringUtils.isEmpty(rawResponse) || "[".equals(rawResponse.substring(0, 1))) {
                super.callOnResponse(request, rawResponse, isCached);
            } else {
                Gson gson = GsonProvider.getGson();
                SsoErrorWrapper errorWrapper = GsonInstrumentation.fromJson(gson, rawResponse, SsoErrorWrapper.class);
                // By Java precedence this reads: wrapper present and ((status set and not "ok") or
                // error code set). A status of ok with no error code passes as success; any other
                // status, or any error code, is treated as an error.
                if (errorWrapper != null && (errorWrapper.getStatus() != null && !"ok".equals(errorWrapper.getStatus())
                        || errorWrapper.getErrorCode() != null)) {
                    // An error code equal to 414 inside the body is queued like an HTTP 414, with
                    // the raw body passed in place of the response code.
                    if (URI_TOO_LONG.equals(errorWrapper.getErrorCode())) {
                        SsoRequestQueue.enqueue(this, request, rawResponse);
                    } else {
                        // Every other body error fails with a ServiceError that holds both the raw
                        // body and the parsed wrapper.
                        ServiceError error = new ServiceError();
                        error.setRawResponse(rawResponse);
                        error.setErrorResponse(errorWrapper);
                        super.callOnFailureAndFinish(request, rawResponse, error);
                    }
                } else {
                    super.callOnResponse(request, rawResponse, isCached);
                }
            }
        } catch (RuntimeException ex) {
            // Runtime exceptions thrown while parsing, or by the parent handlers inside the try,
            // end in handleParseFailure instead of propagating.
            handleParseFailure(request, ex);
        }
    }

}
