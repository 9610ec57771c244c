/*
 * Coordinates the SSO session: signing in with an access code, refreshing stored tokens and
 * reactivating an account. Each path changes SsoBusiness's current account, stores an account
 * through SsoAccountStore.saveAccountAsync, and reports through a SyncFinishListener or
 * SsoLoginListener once the save has finished. On the sign-in path, a needed profile update also
 * comes before the report.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import callback.RefreshCallback;
import error.ServiceError;

public final class SsoSessionManager {
	private static SsoSessionManager instance;

	/**
	 * The instance is created on the first call and reused after that; refreshSession is static
	 * and needs no instance.
	 */
	public static SsoSessionManager getInstance() {
		if (instance == null)
			instance = new SsoSessionManager();
		return instance;
	}

	/**
	 * Chooses what to store from the new account's tokens. If both are null, it copies the current
	 * tokens onto newAccount and saves newAccount. If both are set and there is a profile, it
	 * saves newAccount as it is. If both are set with no profile, it copies the tokens onto the
	 * current account and saves that. If only one token is null, nothing is saved and
	 * finishCallback is not called.
	 */
	public static void refreshSession(SsoAccount newAccount, final SyncFinishListener finishCallback) {
		if (newAccount.getAccessToken() == null && newAccount.getRefreshToken() == null) {
			newAccount.setAccessToken(SsoBusiness.getInstance().account.getAccessToken());
			newAccount.setRefreshToken(SsoBusiness.getInstance().account.getRefreshToken());
			// Saving newAccount also makes it the current account once the write is done.
			SsoAccountStore.saveAccountAsync(newAccount, new AccountSaveFinishCallback(finishCallback));
		} else if (newAccount.getAccessToken() != null && newAccount.getRefreshToken() != null) {
			//check if has profile
			if (newAccount.getProfile() != null) {
				SsoAccountStore.saveAccountAsync(newAccount, new AccountSaveFinishCallback(finishCallback));
			} else {
				//do not consider empty profile
				SsoBusiness.getInstance().account.setAccessToken(newAccount.getAccessToken());
				SsoBusiness.getInstance().account.setRefreshToken(newAccount.getRefreshToken());
				SsoAccountStore.saveAccountAsync(SsoBusiness.getInstance().account, new AccountSaveFinishCallback(finishCallback));
			}
		}
	}

	/**
	 * Takes the account exchanged after a service was activated in the widget: it becomes the
	 * current account, is stored, and its services are activated again from the first;
	 * finishCallback is told once that chain has run.
	 */
	public void reactivateAccount(final SsoAccount account, final SyncFinishListener finishCallback) {
		// Set before the asynchronous save starts, so readers see the new account even while it is
		// still being written.
		SsoBusiness.getInstance().account = account;
		SsoAccountStore.saveAccountAsync(account, new AccountSaveFinishCallback(new SyncFinishListener() {
			@Override
			public void onFinish() {
				SsoBusiness.getInstance().activate(account, new SsoBusiness.SsoCallback() {
					@Override
					public void onSuccess(SsoAccount activatedAccount) {
						finishCallback.onFinish();
					}

					@Override
					public void onError(String error) {
						// Activation errors are dropped: the error string is not passed on, and
						// the caller is told of the finish just as on success.
						finishCallback.onFinish();
					}
				});
			}
		}));
	}

	public void signInWithToken(final String token, final SsoLoginListener parent) {
		//call service to get access token
		SsoFlows.exchangeAccessCode(token, new RefreshCallback<SsoAccount>() {
			@Override
			public void onRefresh(SsoAccount account) {
				// A response with no account or no uid counts as a failed sign-in.
				if (account != null && account.getUid() != null) {
					//save the token locally
					SsoBusiness.getInstance().account = account;
					// Either placeholder string starts a local fill of the ids and a profile
					// update, after which SsoAccountRegistrationCallback saves the account and
					// ends the login.
					if (account.getProfile().getGeneralUserId().equals("no-guid-provided") || account.getProfile().getUdid().equals("no-udid-provided")) {
						SsoBusiness.fillMissingProfileIds(account);
						SsoFlows.updateAccount(account, new SsoAccountRegistrationCallback(parent, account));
					} else {
						// The ids are already present, so the account is saved directly and the
						// listener succeeds after the save.
						SsoAccountStore.saveAccountAsync(account, new AccountSaveCallback(new SsoAccountSyncListener(parent)));
					}
				} else {
					parent.onError();
				}
			}

			@Override
			public void onFailure(ServiceError error) {
				parent.onError();
			}
		});
	}
	
	public interface SsoLoginListener {
		void onError();

		void onSuccess();
	}

	public interface SyncFinishListener {
		void onFinish();
	}
}
