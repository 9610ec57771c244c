/*
 * Second step after the public token. It receives the fetched user profile, carries over the
 * tokens of the currently held account, and saves the profile asynchronously, with
 * AccountUnitsCallback taking the save outcome. Failures go to the token callback's caller.
 */
package com.telnono.motoristphoenix.business.sso;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;

import java.sql.SQLException;

final class SsoProfileFetchCallback extends SsoBaseRequest {

    final SsoPublicTokenCallback tokenCallback;

    SsoProfileFetchCallback(SsoPublicTokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
        final SsoAccount account = (SsoAccount)result;
        if (account != null) {
            account.getUid();
        }
        return account;
    }

    public final void onSuccessUi(Object result) {
        SsoAccount account = (SsoAccount)result;
        // Tokens come from the held account, so a re-fetch keeps the current session's tokens.
        // With no held account, the fetched values stay. The result must be non-null here.
        if (SsoBusiness.getInstance().account != null) {
            account.setAccessToken(SsoBusiness.getInstance().account.getAccessToken());
            account.setRefreshToken(SsoBusiness.getInstance().account.getRefreshToken());

        }
        SsoAccountStore.saveAccountAsync(account, new AccountUnitsCallback(this, account));
    }

    public final void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(this.tokenCallback.callback, error);
    }
}
