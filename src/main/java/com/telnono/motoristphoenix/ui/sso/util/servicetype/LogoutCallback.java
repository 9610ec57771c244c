package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;

/**
 * SSO callback for the logout that ReadyForMigrationCallback starts.
 */
final class LogoutCallback implements SsoBusiness.SsoCallback {

	private final ReadyForMigrationCallback callback;

	LogoutCallback(ReadyForMigrationCallback readyForMigrationCallback) {
		this.callback = readyForMigrationCallback;
	}

	// No handler is wired for either outcome; both fail with a NullPointerException
	@Override
	public final void onError(String serviceName) {
		throw null;
	}

	@Override
	public final void onSuccess(SsoAccount ssoAccount) {
		throw null;
	}
}
