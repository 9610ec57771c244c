/*
 * Final step of SsoFlows.enablePayments. When the payments service succeeds, the background step
 * stores the owner's account with the current session tokens. The UI step then signals success to
 * the owner's callback with no data. Failures go straight to that same callback.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;

import error.ServiceError;
import app.ui.util.ListenerTracker;

import java.sql.SQLException;

final class EnablePaymentsCallback extends SsoBaseRequest {
    final SsoFlows.EnablePaymentsListener owner;

    EnablePaymentsCallback(SsoFlows.EnablePaymentsListener owner){
        this.owner = owner;
    }

    @Override
    public final void onSuccessUi(final Object o){
        // Null is delivered because the owner's callback is typed SimpleCallback<Void> and has no
        // payload.
        ListenerTracker.deliverData(this.owner.callback, null);
    }

    @Override
    public final Object onSuccessBackground(final Object o, final Boolean success) throws SQLException {
        // The service result carries no data, so it is cast to Void and returned unchanged.
        Void aVoid = (Void) o;
        owner.account.getUid();
        owner.account.getProfile().getGeneralUserId();
        SsoAccount account = owner.account;
        // The current session tokens are copied onto the account before storing, as in
        // SetupDriveMelveToCallback.
        account.setAccessToken(SsoBusiness.getInstance().account.getAccessToken());
        account.setRefreshToken(SsoBusiness.getInstance().account.getRefreshToken());
        SsoAccountStore.saveAccount(account);
        return aVoid;
    }

    @Override
    public final void onFailure(ServiceError serviceError){
        ListenerTracker.deliverFailure(this.owner.callback, serviceError);
    }
}
