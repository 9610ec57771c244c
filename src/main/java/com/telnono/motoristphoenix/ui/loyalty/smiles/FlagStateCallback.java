/*
 * Turns a RobbinsFlagState result into the activity's personalised-offers flag, which is true only
 * for ACCEPTED.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles;

import callback.SimpleCallback;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.mgcommon.core.listener.Listener;

final class FlagStateCallback extends SimpleCallback {

	final SmilesGiftsActivity activity;
	final SimpleCallback callback;


	@Override
	public final void onResult(Object result) {
		RobbinsFlagState response = (RobbinsFlagState) result;
		SmilesGiftsActivity.setPersonalisedOffers(this.activity, response == RobbinsFlagState.ACCEPTED);
		// The flag is read back from the activity after storing it, so the wrapped callback gets
		// exactly the value just saved.
		this.callback.onResult(SmilesGiftsActivity.getPersonalisedOffers(this.activity));
	}

	FlagStateCallback(SmilesGiftsActivity activity, Listener listener, SimpleCallback callback) {
		super(listener);
		this.activity = activity;
		this.callback = callback;


	}
}
