package app.listener;

import com.cynovia.mgcommon.core.listener.Listener;

import app.ui.util.ListenerTracker;
import callbacks.ListenerAdapter;
import mapper.ErrorMapper;

/**
 * Passes a use case's answers on to a listener of the callback kind: a successful interim (local)
 * answer as data, a final one as result (refresh), a failure as ServiceError.
 */
public class CallbackWrapper<T> implements ListenerAdapter<T> {

    private final Listener listener;

    public CallbackWrapper(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(UseCaseResponse<T> response) {
        if (response.getStatus().isSuccess()) {
            if (response.getStatus().isFinal()) {
                ListenerTracker.deliverResult(listener, response.getData());
            } else {
                ListenerTracker.deliverData(listener, response.getData());
            }
        } else {
            ListenerTracker.deliverFailure(listener, ErrorMapper.toServiceError(response.getStatus().getError()));
        }
    }
}
