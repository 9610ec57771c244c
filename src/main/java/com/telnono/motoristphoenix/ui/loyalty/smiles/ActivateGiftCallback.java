/*
 * Handles the result of activating the gift shown in a SmilesGiftDetailActivity. On success it
 * sends an analytics event labelled with the offer number, a dash and the product id. It then
 * marks the gift claimed, resets the activation switch and refreshes the subtitle and button. On
 * failure it resets the switch and shows an error dialog. In both cases the screen updates happen
 * only while the activity is running.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles;

import callback.RefreshCallback;
import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.googleanalitics.GAEvent;
import error.ServiceError;

final class ActivateGiftCallback extends RefreshCallback {

	final SmilesGiftDetailActivity activity;

	@Override
	public final void onRefresh(Object result) {
		// The activation succeeded, so we track it and set the gift as claimed.
		GAEvent.SmilesDetailsSmilesActivateOfferSmilesOffer.send(SmilesGiftDetailActivity.getGift(this.activity).getOfferNr() + "-"
				+ SmilesGiftDetailActivity.getGift(this.activity).getProductId());
		// The gift is marked claimed before the running check, so the model is updated even when
		// the screen is not in front.
		SmilesGiftDetailActivity.getGift(this.activity).setClaimed(true);
		SmilesGiftDetailActivity.getActivationSwitch(this.activity).setChecked(false);
		// Checking if the gift detail is running
		if (this.activity.isStateRunning()) {
			// We update the gift subtitle and the activation button
			SmilesGiftDetailActivity.invokeUpdateSubtitle(this.activity);
			SmilesGiftDetailActivity.invokeUpdateActivationButton(this.activity);
		}
	}


	@Override
	public final void onFailure(ServiceError error) {
		SmilesGiftDetailActivity.getActivationSwitch(this.activity).setChecked(false);
		// The switch is reset outside this check, but the dialog is only built while the activity
		// is running.
		if (this.activity.isStateRunning()) {
			AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
			builder.setTitle(T.smilesGiftDetail.activationErrorTitle);
			builder.setMessage(T.smilesGiftDetail.activationErrorText);
			builder.setPositiveButton(T.generalAlerts.alertButtonOk);
			builder.show();
		}
	}

	ActivateGiftCallback(SmilesGiftDetailActivity activity) {
		super();
		this.activity = activity;
	}
}
