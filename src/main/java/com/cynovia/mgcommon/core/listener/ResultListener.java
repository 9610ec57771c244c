package com.cynovia.mgcommon.core.listener;

/**
 * Receives the result of a lookup that may finish later than the call that started it.
 */
public interface ResultListener {

    void onResult(Object result);
}
