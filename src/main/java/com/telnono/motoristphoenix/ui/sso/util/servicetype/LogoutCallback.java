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

	// Either outcome ends the readiness check: the caller's callback is told it is done.
	@Override
	public final void onError(String serviceName) {
		callback.callback.onDone();
	}

	@Override
	public final void onSuccess(SsoAccount ssoAccount) {
		callback.callback.onDone();
	}
}
