/*
 * Receives a fetched SSO account and saves it asynchronously. SsoPreferencesCallback then applies
 * the account's unit settings and delivers it to the lookup's callback. A failed fetch goes
 * straight to that callback.
 */
package com.telnono.motoristphoenix.business.sso;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;

import java.sql.SQLException;

final class SsoAccountFetchCallback extends SsoBaseRequest {

    final SsoFlows.SsoPreferencesLookupCallback lookupCallback;

    SsoAccountFetchCallback(SsoFlows.SsoPreferencesLookupCallback lookupCallback) {
        this.lookupCallback = lookupCallback;
    }

    public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
        return (SsoAccount)result;
    }

    public final void onSuccessUi(Object result) {
        SsoAccount account = (SsoAccount)result;
        // This callback is passed along so the preferences step can reach the same lookup
        // callback. The account is passed separately because that step ignores the save result.
        SsoAccountStore.saveAccountAsync(account, new SsoPreferencesCallback(this, account));
    }

    /**
     * The failure is delivered with the original error.
     */
    public final void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(this.lookupCallback.callback, error);
    }
}
