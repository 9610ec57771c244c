/*
 * Adapts a response listener to a RefreshListener, forwarding errors as they come and successes
 * unwrapped.
 */
package app.loyalty4;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import com.cynovia.mgcommon.core.listener.Listener;
import com.telnono.motoristphoenix.service.loyalty.listactivepromotions.PromotionWrapper;
import error.ServiceError;
import request2.CallbackResponseListener;

/**
 * Passes the list of active promotions, or the failure, on to the listener.
 */
final class PromotionsCallback extends CallbackResponseListener {
	final RefreshListener callback;

	PromotionsCallback(Listener listener, RefreshListener callback) {
		super(listener);
		this.callback = callback;
	}

	@Override
	public final void onFailure(ServiceError serviceError) {
		ListenerTracker.deliverFailure(callback, serviceError);
	}

	@Override
	public final void onSuccessUi(Object result) {
		// The listener gets the wrapper's list, not the wrapper; a result of any other type fails
		// this cast.
		PromotionWrapper wrapper = (PromotionWrapper) result;
		ListenerTracker.deliverData(callback, wrapper.getList());
	}
}
