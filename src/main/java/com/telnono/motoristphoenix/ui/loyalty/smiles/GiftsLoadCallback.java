/*
 * Receives the gift list loaded after a positive accepted check. While the gifts screen is
 * running, it stores the list as the offer state and shows the gifts.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles;

import callback.SimpleCallback;
import error.ServiceError;
import app.smiles.GiftList;

final class GiftsLoadCallback extends SimpleCallback {

	final AcceptedCheckCallback parent;

	@Override
	public final void onResult(Object result) {
		GiftList gifts = (GiftList) result;
		if (this.parent.activity.isStateRunning()) {
			SmilesGiftsActivity.setOfferState(this.parent.activity, gifts);
			SmilesGiftsActivity.showGifts(this.parent.activity);
		}
	}

	@Override
	public void onFailure(ServiceError error) {
		super.onFailure(error);

		// The unavailable view appears only when no list was stored before, so an earlier stored
		// list is left in place after a failed reload.
		if (SmilesGiftsActivity.getOfferState(this.parent.activity) == null) {
			SmilesGiftsActivity.hideDisabledOffersAndShowUnavailable(this.parent.activity);
		}
	}

	GiftsLoadCallback(AcceptedCheckCallback parent) {
		super();
		this.parent = parent;
	}

}
