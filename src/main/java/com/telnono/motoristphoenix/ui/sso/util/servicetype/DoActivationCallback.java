/*
 * Ends loyalty activation after the SSO loyalty login, reporting success with the stored account
 * in both outcomes, so a failed login does not fail activation. After a successful login it also
 * checks the one-time MPP loyalty banner message, but only when the Payments service is activated
 * in SSO.
 */
package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.cynovia.common.business.OneTimeMessageBusiness;

import callback.RefreshCallback;

import error.ServiceError;

final class DoActivationCallback extends RefreshCallback<SolUser> {

	private final SsoBusiness.SsoCallback callback;
	private final SsoAccount account;

	DoActivationCallback(SsoBusiness.SsoCallback ssoCallback, SsoAccount ssoAccount) {
		this.callback = ssoCallback;
		this.account = ssoAccount;
	}

	@Override
	public final void onRefresh(SolUser result) {

		boolean isMppEnabled = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso();

		if (isMppEnabled) {
			OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.ShowMppLoyaltyBanner, null);
		}

		callback.onSuccess(account);
	}

	@Override
	public final void onFailure(ServiceError error) {
		callback.onSuccess(account);
	}

}
