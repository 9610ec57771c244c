/*
 * Handles the outcome of an offer-flag update that has no caller to notify. It records OK or
 * FAILED for the offer in LionOfferActivationManager, tracks failures, and passes data or a mapped
 * failure on to a callback that is always null.
 */
package loyalty.lion2;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.LionOfferActivationManager;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionOfferTracker;
import com.cynovia.mgcommon.cleanframework.exception.NetworkException;

import callback.RefreshCallback;

import app.ui.util.ListenerTracker;

import mapper.ErrorMapper;

import callbacks.ListenerAdapter;
import app.listener.UseCaseResponse;

final class OfferActivationCallback implements ListenerAdapter<Void> {

	final RefreshCallback callback;
	final LionOffer offer;

	OfferActivationCallback(final LionOffer offer) {
		super();
		this.offer = offer;
		// No caller is notified of the outcome
		this.callback = null;
	}

	@Override
	public void onResponse(final UseCaseResponse<Void> response) {
		if (response.getStatus().isSuccess()) {
			LionOfferActivationManager.getInstance().updateStatus(this.offer, LionOfferActivationManager.ActivationStatus.OK);
			ListenerTracker.deliverData(this.callback, response.getData());
		} else {
			LionOfferActivationManager.getInstance().updateStatus(this.offer, LionOfferActivationManager.ActivationStatus.FAILED);

			// A null error also fails the instanceof test, so both null and non-network errors are
			// tracked with code -1. A NetworkException passes its own code.
			if (response.getStatus().getError() instanceof NetworkException) {
				LionOfferTracker.trackActivationFail(this.offer, ((NetworkException) response.getStatus().getError()).getErrorCode());
			} else {
				LionOfferTracker.trackActivationFail(this.offer, -1);
			}
			ListenerTracker.deliverFailure(this.callback, ErrorMapper.toServiceError(response.getStatus().getError()));
		}
	}

}
