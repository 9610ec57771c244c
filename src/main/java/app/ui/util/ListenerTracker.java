package app.ui.util;

import com.cynovia.mgcommon.core.listener.Listener;

import callback.DataListener;
import callback.RefreshListener;
import error.ServiceError;

/**
 * Delivers the events of a call to its listener, null-safe, and counts the calls started and not
 * yet finished.
 */
public final class ListenerTracker {

    /** Number of calls started (notifyStart) and not yet finished (notifyFinish). */
    public static int status;

    private ListenerTracker() {
    }

    @SuppressWarnings("deprecation")
    public static void notifyStart(Listener listener) {
        status++;
        if (listener != null) {
            listener.onStart();
        }
    }

    @SuppressWarnings("deprecation")
    public static void notifyFinish(Listener listener) {
        if (status > 0) {
            status--;
        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    public static void deliverFailure(Listener listener, ServiceError error) {
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    /**
     * Gives fresh data to a RefreshListener's onRefresh, or else to a DataListener's onData (most
     * callers hand their RefreshListener here).
     */
    @SuppressWarnings("unchecked")
    public static void deliverData(Listener listener, Object data) {
        if (listener instanceof RefreshListener) {
            ((RefreshListener<Object>) listener).onRefresh(data);
        } else if (listener instanceof DataListener) {
            ((DataListener<Object>) listener).onData(data);
        }
    }

    /** Gives a result to a DataListener's onData, or else to a RefreshListener's onRefresh. */
    @SuppressWarnings("unchecked")
    public static void deliverResult(Listener listener, Object result) {
        if (listener instanceof DataListener) {
            ((DataListener<Object>) listener).onData(result);
        } else if (listener instanceof RefreshListener) {
            ((RefreshListener<Object>) listener).onRefresh(result);
        }
    }
}
