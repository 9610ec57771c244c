/*
 * Forwards list data and service errors from a data callback to a refresh listener through
 * ListenerTracker.
 */
package app.loyalty4;

import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.RefreshListener;
import error.ServiceError;

import java.util.List;

final class ListCallback extends DataCallback {
	final RefreshListener callback;

	ListCallback(RefreshListener callback) {
		super();
		this.callback = callback;
	}

	@Override
	public final void onFailure(ServiceError serviceError) {
		ListenerTracker.deliverFailure(callback, serviceError);
	}

	@Override
	public final void onData(Object data) {
		// The data must be a List; any other type fails here with ClassCastException.
		List list = (List) data;
		ListenerTracker.deliverData(callback, list);
	}
}
