/*
 * Adapts a response listener to a RefreshListener, forwarding the outcome through ListenerTracker.
 */
package app.loyalty4;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import com.cynovia.mgcommon.core.listener.Listener;
import error.ServiceError;
import request2.CallbackResponseListener;

/**
 * Passes a result that has no content, or the failure, on to the listener.
 */
final class PersonalizeUserCallback extends CallbackResponseListener {
	final RefreshListener callback;

	PersonalizeUserCallback(Listener listener, RefreshListener callback) {
		super(listener);
		this.callback = callback;
	}

	@Override
	public final void onFailure(ServiceError serviceError) {
		ListenerTracker.deliverFailure(callback, serviceError);
	}

	@Override
	public final void onSuccessUi(Object obj) {
		// Void has no instance, so the cast succeeds only on null and the listener always receives
		// null data.
		Void result = (Void) obj;
		ListenerTracker.deliverData(callback, result);
	}
}
