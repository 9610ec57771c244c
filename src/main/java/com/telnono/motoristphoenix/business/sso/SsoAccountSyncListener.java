/*
 * Ends a direct sign-in save: when the account save finishes, the login listener is told that the
 * sign-in succeeded.
 */
package com.telnono.motoristphoenix.business.sso;

final class SsoAccountSyncListener implements SsoSessionManager.SyncFinishListener {
	final SsoSessionManager.SsoLoginListener parent;

	SsoAccountSyncListener(SsoSessionManager.SsoLoginListener parent) {
		this.parent = parent;
	}

	@Override
	public void onFinish() {
		this.parent.onSuccess();
	}
}
