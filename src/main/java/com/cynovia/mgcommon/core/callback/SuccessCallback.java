package com.cynovia.mgcommon.core.callback;

/**
 * Callback of a request whose caller only needs to hear of its success; failures are dropped.
 */
public abstract class SuccessCallback<T> extends ResponseCallback<T> {
}
