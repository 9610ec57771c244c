/*
 * Continues an SSO connect flow after login. On success it activates the flow's service and its
 * related services, stores the resulting account in SsoBusiness, saves it through SsoAccountStore
 * and then opens the service on the flow's activity without verification. An error at any step of
 * this chain, whether login, activation or saving, ends in SsoConnectFlow.logoutOrDismiss.
 */
package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoAccountStore;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.cynovia.common.model.market.Market;

import callback.DataCallback;

import config.AppConfig;

import error.ServiceError;

final class SsoLoginCallback implements SsoBusiness.SsoCallback {

    /**
     * Parent auth flow
     */
    final SsoConnectFlow flow;

    SsoLoginCallback(final SsoConnectFlow flow) {
        this.flow = flow;
    }

    @Override
    public final void onError(final String errorCode) {
        SsoConnectFlow.logoutOrDismiss(this.flow);
    }

    @Override
    public final void onSuccess(final SsoAccount account) {
        flow.service.activateServiceAndRelatedServices(account, new SsoBusiness.SsoCallback() {
            @Override
            public final void onSuccess(final SsoAccount account) {
                SsoBusiness.getInstance().setAccount(account);
                // The account saved is the one just set on SsoBusiness, and the service opens only
                // after the save reports data, so a failed save never opens it.
                SsoAccountStore.saveAccountAsync(SsoBusiness.getInstance().getAccount(), new DataCallback<SsoAccount>() {
                    @Override
                    public final void onData(final SsoAccount data) {
                        final Market market = AppConfig.currentMarket;
                        flow.service.openServiceWithoutVerification(flow.activity, false);
                    }

                    @Override
                    public final void onFailure(final ServiceError error) {
                        SsoConnectFlow.logoutOrDismiss(flow);
                    }
                });
            }

            @Override
            public final void onError(final String errorCode) {
                SsoConnectFlow.logoutOrDismiss(flow);
            }
        });
    }

}
