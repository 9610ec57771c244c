package com.telnono.motoristphoenix.business.sso;

import callback.SimpleCallback;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.service.sso.SsoPutProfileService;
import request.UiRequestListener;

/**
 * The public-token step of SsoFlows.updateAccount: holds the account being saved and the caller's
 * listener, which SsoProfilePutCallback uses once the profile PUT is answered.
 */
abstract class SsoAccountSaveParent extends UiRequestListener {

    final SimpleCallback<SsoPutProfileService.SsoProfileNoContent> listener;
    final SsoAccount account;

    SsoAccountSaveParent(final SimpleCallback<SsoPutProfileService.SsoProfileNoContent> listener, final SsoAccount account) {
        this.listener = listener;
        this.account = account;
    }
}
