/*
 * A false result takes the failure path, which registers a MessageCallback for the refresh
 * callback with OneTimeMessageSync and then delivers the error stored at construction, not the one
 * received, to that callback.
 */
package app.robbins.sync;

import callback.DataCallback;
import callback.RefreshCallback;
import error.ServiceError;
import app.ui.util.ListenerTracker;

final class BooleanCallback
extends DataCallback<Boolean> {

	final RefreshCallback callback;
	final ServiceError error;

	BooleanCallback(final RefreshCallback refreshCallback, final ServiceError serviceError) {
		callback = refreshCallback;
		error = serviceError;
	}

	@Override
	public void onData(final Boolean result) {
		if (!result)
			onFailure(error);
	}

	@Override
	public void onFailure(final ServiceError e) {
		OneTimeMessageSync
			.register(new MessageCallback(callback), true);
		ListenerTracker.deliverFailure(callback, error);
	}
}
