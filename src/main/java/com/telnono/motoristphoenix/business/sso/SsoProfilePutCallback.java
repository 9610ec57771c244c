/*
 * Finishes a profile save. After the profile update returns, the background step stores the
 * account held by SsoAccountSaveParent, and the UI step passes the no-content result to that
 * parent's listener. Failures go to the same listener.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;
import com.telnono.motoristphoenix.service.sso.SsoPutProfileService;
import error.ServiceError;
import app.ui.util.ListenerTracker;

import java.sql.SQLException;

final class SsoProfilePutCallback extends SsoBaseRequest
{

    @Override
    public final void onSuccessUi(final Object object) {
        SsoPutProfileService.SsoProfileNoContent noContent = (SsoPutProfileService.SsoProfileNoContent) object;
        ListenerTracker.deliverData(parent.listener, noContent);
    }

    @Override
    public final void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(parent.listener, error);
    }

    @Override
    public final Object onSuccessBackground(Object object,
            Boolean fromCache) throws SQLException {
        SsoPutProfileService.SsoProfileNoContent noContent = (SsoPutProfileService.SsoProfileNoContent) object;
        parent.account.getUid();
        SsoAccount completeAccount = parent.account;
        completeAccount.getProfile().getGeneralUserId();
        // The saved account is the parent's own object. It is updated in place with the session's
        // current access and refresh tokens, so the stored record keeps them.
        completeAccount.setAccessToken(SsoBusiness.getInstance().account.getAccessToken());
        completeAccount.setRefreshToken(SsoBusiness.getInstance().account.getRefreshToken());
        // An SQLException here is not caught and leaves onSuccessBackground.
        SsoAccountStore.saveAccount(completeAccount);
        return noContent;
    }

    SsoProfilePutCallback(SsoAccountSaveParent account) {
        parent = account;
    }

    final SsoAccountSaveParent parent;
}
