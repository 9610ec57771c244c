/*
 * Forwards a response with no body through ListenerTracker: a success as null data and a failure
 * as the error. Its only constructor leaves both its listener field and the superclass listener
 * null.
 */
package app.loyalty4;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import request2.CallbackResponseListener;

final class VoidCallback extends CallbackResponseListener<Void, Void> {

    final RefreshCallback<Void> listener;

    VoidCallback() {
        super(null);
        this.listener = null;
    }

    @Override
    public void onSuccessUi(Void data) {
        ListenerTracker.deliverData(listener, null);
    }

    @Override
    public void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(listener, error);
    }
}
