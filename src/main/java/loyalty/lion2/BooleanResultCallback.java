package loyalty.lion2;

import com.cynovia.mgcommon.database.MGDatabaseErrorHandler;

import callback.DataCallback;

import app.ui.util.ListenerTracker;

import callbacks.ListenerAdapter;
import app.listener.UseCaseResponse;

/**
 * With no callback, this only consumes the response; a null response would throw.
 */
final class BooleanResultCallback implements ListenerAdapter<Boolean> {

	// No caller is notified of the outcome
	final DataCallback callback = null;

	@Override
	public void onResponse(final UseCaseResponse<Boolean> response) {
		if (response.getStatus().isSuccess()) {
			ListenerTracker.deliverResult(this.callback, response.getData());
		} else {
			ListenerTracker.deliverFailure(this.callback, MGDatabaseErrorHandler.parseError(response.getStatus().getError()));
		}
	}

}
