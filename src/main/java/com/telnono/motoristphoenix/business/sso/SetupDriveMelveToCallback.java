/*
 * Final step of SsoFlows.setupDriveMelveTo. On success, the background step copies the access and
 * refresh tokens of SsoBusiness's current account onto the owner's account, saves it, and passes
 * the service response on. The UI step delivers that response to the owner's callback, and
 * failures reach the same callback.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;
import com.telnono.motoristphoenix.service.sso.SsoPostSetupDriveMelveToService;

import error.ServiceError;
import app.ui.util.ListenerTracker;

import java.sql.SQLException;

final class SetupDriveMelveToCallback extends SsoBaseRequest {
    final SsoFlows.SetupDriveMelveToListener owner;

    SetupDriveMelveToCallback(SsoFlows.SetupDriveMelveToListener owner){
        this.owner = owner;
    }

    @Override
    public final void onSuccessUi(final Object o){
        SsoPostSetupDriveMelveToService.Response response = (SsoPostSetupDriveMelveToService.Response) o;
        ListenerTracker.deliverData(this.owner.callback, response);
    }

    @Override
    public final Object onSuccessBackground(final Object o, final Boolean success) throws SQLException {
        SsoPostSetupDriveMelveToService.Response response = (SsoPostSetupDriveMelveToService.Response) o;
        // Tokens are taken from the singleton's account rather than kept from the submitted
        // account, so the stored copy holds the current session's tokens.
        owner.account.setAccessToken(SsoBusiness.getInstance().account.getAccessToken());
        owner.account.setRefreshToken(SsoBusiness.getInstance().account.getRefreshToken());
        SsoAccountStore.saveAccount(owner.account);
        return response;
    }

    @Override
    public final void onFailure(ServiceError serviceError){
        ListenerTracker.deliverFailure(this.owner.callback, serviceError);
    }
}
