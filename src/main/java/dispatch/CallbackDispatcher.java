package dispatch;

import com.cynovia.mgcommon.core.listener.Listener;

import callback.DataListener;
import callback.RefreshListener;

/**
 * Pushes locally built results through a listener in the same steps a service call would:
 * start, success (data delivery), result (refresh delivery), finish.
 */
public final class CallbackDispatcher {

    private CallbackDispatcher() {
    }

    public static void dispatchStart(Listener listener) {
        if (listener != null) {
            listener.onStart();
        }
    }

    public static void dispatchSuccess(Listener listener, Object data) {
        if (listener instanceof DataListener) {
            ((DataListener) listener).onData(data);
        }
    }

    public static void dispatchResult(Listener listener, Object data) {
        if (listener instanceof RefreshListener) {
            ((RefreshListener) listener).onRefresh(data);
        }
    }

    public static void dispatchFinish(Listener listener) {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
