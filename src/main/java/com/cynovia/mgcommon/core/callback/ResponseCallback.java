package com.cynovia.mgcommon.core.callback;

import error.ServiceError;

/**
 * Receives the outcome of a call: the data on success, the ServiceError on failure.
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T data);

    /** The call failed; handled as onFailure unless overridden. */
    public void onError(ServiceError error) {
        onFailure(error);
    }

    /** The call failed; nothing is done unless overridden. */
    public void onFailure(ServiceError error) {
    }
}
