/*
 * Wraps the caller's callback during the loyalty merge. The logout started on the no-existing-user
 * path then finishes by returning the prepared copy. The logout's own account or error name is
 * discarded.
 */
package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;

final class LoyaltyMigrationCallback implements SsoBusiness.SsoCallback {

	private final SsoBusiness.SsoCallback callback;
	private final SsoAccount account;

	LoyaltyMigrationCallback(SsoBusiness.SsoCallback callback, SsoAccount account) {
		this.callback = callback;
		this.account = account;
	}

	// Either way the logout ends, the prepared account is handed back
	@Override
	public final void onError(String serviceName) {
		this.callback.onSuccess(account);
	}

	@Override
	public final void onSuccess(SsoAccount ssoAccount) {
		this.callback.onSuccess(account);
	}
}
