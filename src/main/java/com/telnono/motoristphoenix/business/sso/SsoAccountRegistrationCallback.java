/*
 * Receives the result of the profile update sent during sign-in. The login listener ends with
 * onSuccess either way, but only a successful update first saves the account, through
 * AccountSaveCallback and AccountSaveFinishListener.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.service.sso.SsoPutProfileService;
import callback.SimpleCallback;
import error.ServiceError;

final class SsoAccountRegistrationCallback extends SimpleCallback<SsoPutProfileService.SsoProfileNoContent> {
	final SsoSessionManager.SsoLoginListener parent;
	/**
	 * The account that was sent in the update, kept so it can be saved once the server accepts it.
	 */
	final SsoAccount account;

	SsoAccountRegistrationCallback(SsoSessionManager.SsoLoginListener parent, SsoAccount account) {
		this.parent = parent;
		this.account = account;
	}

	@Override
	public void onFailure(ServiceError error) {
		// a failed profile update still completes the login
		parent.onSuccess();
	}

	@Override
	public void onResult(SsoPutProfileService.SsoProfileNoContent data) {
		SsoAccountStore.saveAccountAsync(account, new AccountSaveCallback(new AccountSaveFinishListener(this)));
	}
}
