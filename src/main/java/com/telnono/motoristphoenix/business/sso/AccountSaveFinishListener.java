/*
 * Finishes the registration path: once the registered account has been saved, it reports success
 * to the login listener held by the SsoAccountRegistrationCallback.
 */
package com.telnono.motoristphoenix.business.sso;

final class AccountSaveFinishListener implements SsoSessionManager.SyncFinishListener {
	final SsoAccountRegistrationCallback registration;

	AccountSaveFinishListener(SsoAccountRegistrationCallback registration) {
		this.registration = registration;
	}

	@Override
	public final void onFinish() {
		registration.parent.onSuccess();
	}
}
