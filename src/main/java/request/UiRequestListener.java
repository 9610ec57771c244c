/*
 * Delivers the parsed body straight to onSuccessUi on the calling thread, then calls onFinish,
 * with no background step.
 */
package request;

import com.cynovia.mgcommon.core.listener.Listener;

public abstract class UiRequestListener<T> extends BaseRequestListener<T> implements SuccessListener<T> {

    /**
     * super(null) selects the Listener constructor, so name is still set.
     */
    public UiRequestListener() {
        super(null);
    }

    public UiRequestListener(Listener listener) {
        super(listener);
    }

    @Override
    public void onResponse(T responseBody, Boolean isRefresh) {
        onSuccessUi(responseBody);
        onFinish();
    }
}
