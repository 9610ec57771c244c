/*
 * Bridges an account save to a SyncFinishListener: when the save delivers its account, the account
 * is ignored and the listener's onFinish is called.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import callback.DataCallback;

final class AccountSaveCallback extends DataCallback<SsoAccount> {
	final SsoSessionManager.SyncFinishListener listener;

	AccountSaveCallback(SsoSessionManager.SyncFinishListener listener) {
		this.listener = listener;
	}

	@Override
	public void onData(SsoAccount account) {
		listener.onFinish();
	}
}
