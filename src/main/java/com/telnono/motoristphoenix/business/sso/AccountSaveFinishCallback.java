/*
 * Ends an account save in the same way as AccountSaveCallback, calling the listener's onFinish and
 * ignoring the saved account, but it allows the listener to be null.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import callback.DataCallback;

final class AccountSaveFinishCallback extends DataCallback<SsoAccount> {
	final SsoSessionManager.SyncFinishListener listener;

	AccountSaveFinishCallback(SsoSessionManager.SyncFinishListener listener) {
		this.listener = listener;
	}

	@Override
	public void onData(SsoAccount account) {
		// A null listener lets the save run with no one told when it ends.
		if (listener != null) {
			listener.onFinish();
		}
	}
}
