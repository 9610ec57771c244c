/*
 * Handles the response of a consents update request. On success, the background step writes the
 * requested consent choices into the stored SSO account, and the UI step then reports true to the
 * caller. A failure is passed on to the caller unchanged. The three choices are captured at
 * construction and are applied only after the service call succeeds.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoConsents;
import com.telnono.motoristphoenix.service.loyalty.consents.SsoLoyaltyConsentsWebService;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;
import callback.SimpleCallback;
import error.ServiceError;
import app.ui.util.ListenerTracker;

import java.sql.SQLException;

final class ConsentsUpdateCallback extends SsoBaseRequest<SsoLoyaltyConsentsWebService.ConsentsMarker> {
	/**
	 * These boxed flags go to the setters unchanged, null included.
	 */
	final Boolean newsletters;
	final Boolean loyaltyOptIn;
	final Boolean paymentsOptIn;
	final SimpleCallback callback;

	ConsentsUpdateCallback(SimpleCallback callback, Boolean newsletters, Boolean loyaltyOptIn, Boolean paymentsOptIn){
		this.callback = callback;
		this.newsletters = newsletters;
		this.loyaltyOptIn = loyaltyOptIn;
		this.paymentsOptIn = paymentsOptIn;
	}

	@Override
	public void onFailure(ServiceError error) {
		ListenerTracker.deliverFailure(callback, error);
	}

	@Override
	public SsoLoyaltyConsentsWebService.ConsentsMarker onSuccessBackground(SsoLoyaltyConsentsWebService.ConsentsMarker data, Boolean cached) throws SQLException {
		try {
			// loadAccount makes the decrypted account the current one, and saveAccount below sets
			// it again, so the in-memory account ends up holding the new consents.
			SsoAccount account = SsoAccountStore.loadAccount();
			SsoConsents consents = account.getConsents();
			consents.setNewsletters(newsletters);
			consents.setLoyaltyOptIn(loyaltyOptIn);
			consents.setPaymentsOptIn(paymentsOptIn);
			// Terms of service are marked accepted on every successful update, whatever the other
			// three flags are.
			consents.setTos(true);
			account.setConsents(consents);
			SsoAccountStore.saveAccount(account);
		} catch (SQLException e) {
			throw e;
		}
		return data;
	}

	@Override
	public void onSuccessUi(SsoLoyaltyConsentsWebService.ConsentsMarker data) {
		ListenerTracker.deliverData(callback, true);
	}
}
