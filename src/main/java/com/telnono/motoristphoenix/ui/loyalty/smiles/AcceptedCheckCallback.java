/*
 * Checks whether offers are accepted and acts on the answer. On true it loads the gifts through a
 * GiftsLoadCallback that keeps this instance, on false it shows the disabled-offers view, and on
 * failure it shows the unavailable view.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles;

import callback.SimpleCallback;
import error.ServiceError;
import app.smiles.SmilesGiftManager;

final class AcceptedCheckCallback extends SimpleCallback {

	final SmilesGiftsActivity activity;

	AcceptedCheckCallback(SmilesGiftsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// The result is unboxed, so it must be a non-null Boolean.
		if ((Boolean) result) {
			SmilesGiftManager.loadGifts(new GiftsLoadCallback(this));
		} else {
			SmilesGiftsActivity.showDisabledOffersView(this.activity);
		}
	}

	@Override
	public void onFailure(ServiceError error) {
		SmilesGiftsActivity.hideDisabledOffersAndShowUnavailable(this.activity);
	}
}
