/*
 * Adapts a customer-info response for the caller. The background step wraps the received SolUser
 * in a UserWrapper, stamps it with the card id from the current SSO account, copies its links,
 * persists the user with the cached flag, and forwards the wrapper. The UI step forwards that same
 * wrapper.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.UserWrapper;
import error.ServiceError;
import app.loyalty4.LoyaltyAccount;
import request2.OnlineResponseListener;

import java.sql.SQLException;

final class LoyaltyCustomerInfoCallback extends OnlineResponseListener {
	final OnlineResponseListener callback;
	/**
	 * Set in onSuccessBackground and read in onSuccessUi, so the UI step depends on the background
	 * step having already run on this instance.
	 */
	UserWrapper userWrapper;

	LoyaltyCustomerInfoCallback(OnlineResponseListener callback) {
		super(null);
		this.callback = callback;
	}

	@Override
	public void onFailure(ServiceError error) {
		callback.onFailure(error);
	}

	@Override
	public Object onSuccessBackground(Object data, Boolean cached) throws SQLException {
		SolUser user = (SolUser) data;
		userWrapper = new UserWrapper();
		userWrapper.setLogin(user);

		//set cardId from sso account
		String cardId = SsoBusiness.getInstance().account.getLoyalty().getCardId();
		userWrapper.getLogin().setCardId(cardId);
		// The display card id is copied from the card id just set, so both hold the SSO account's
		// value.
		userWrapper.getLogin().setDisplayCardId(userWrapper.getLogin().getCardId());

		userWrapper.setLinks(user.getLinks());
		LoyaltyAccount.persistUser(userWrapper.getLogin(), cached);

		callback.onSuccessBackground(userWrapper, cached);
		return user;
	}

	@Override
	public void onSuccessUi(Object data) {
		SolUser result = (SolUser) data;
		callback.onSuccessUi(userWrapper);
	}
}
