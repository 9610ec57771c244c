/*
 * Delivers a successful response, cast to SmartOnlineErrorResponse, to the refresh listener;
 * failures use the handling inherited from CallbackResponseListener.
 */
package app.loyalty4;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.cynovia.mgcommon.core.listener.Listener;
import request2.CallbackResponseListener;

final class SmartOnlineErrorCallback extends CallbackResponseListener {
	final RefreshListener callback;

	SmartOnlineErrorCallback(Listener listener, RefreshListener callback) {
		super(listener);
		this.callback = callback;
	}

	@Override
	public final void onSuccessUi(Object result) {
		// Any other result type fails here with ClassCastException.
		SmartOnlineErrorResponse response = (SmartOnlineErrorResponse) result;
		ListenerTracker.deliverData(callback, response);
	}
}
