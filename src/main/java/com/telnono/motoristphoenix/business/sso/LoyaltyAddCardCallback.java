/*
 * Handles the response of adding a loyalty card. On success, the background step marks the stored
 * SSO account's loyalty section as activated with the new card id and saves it, and the caller
 * then receives true. A failure is passed straight to the caller.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoLoyalty;
import com.telnono.motoristphoenix.service.loyalty.addcard.SsoLoyaltyAddCardWebService;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;
import callback.SimpleCallback;
import error.ServiceError;
import app.ui.util.ListenerTracker;

import java.sql.SQLException;

final class LoyaltyAddCardCallback extends SsoBaseRequest<SsoLoyaltyAddCardWebService.AddCardMarker> {
	final SimpleCallback callback;
	final String cardId;

	LoyaltyAddCardCallback(SimpleCallback callback, String cardId) {
		this.callback = callback;
		this.cardId = cardId;
	}

	@Override
	public void onFailure(ServiceError error) {
		ListenerTracker.deliverFailure(callback, error);
	}

	@Override
	public SsoLoyaltyAddCardWebService.AddCardMarker onSuccessBackground(SsoLoyaltyAddCardWebService.AddCardMarker data, Boolean cached) throws SQLException {
		try {
			// The account is reloaded from the store rather than taken from memory, and saving it
			// also replaces the current in-memory account.
			SsoAccount account = SsoAccountStore.loadAccount();
			SsoLoyalty loyalty = account.getLoyalty();
			loyalty.setActivated(true);
			loyalty.setCardId(cardId);
			// Status and migration option are fixed literals, the same for every added card.
			loyalty.setCardStatus("ACTIVE");
			loyalty.setMigrationOption("MIGRATE");
			account.setLoyalty(loyalty);
			SsoAccountStore.saveAccount(account);
		} catch (SQLException e) {
			throw e;
		}
		return data;
	}

	@Override
	public void onSuccessUi(SsoLoyaltyAddCardWebService.AddCardMarker data) { ListenerTracker.deliverData(callback, true); }
}
