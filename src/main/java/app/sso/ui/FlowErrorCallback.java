/*
 * Connects an SSO callback to a connect flow: a success does nothing, and an error goes to the
 * flow's logoutOrDismiss, which logs out or shows an offline alert.
 */
package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;

final class FlowErrorCallback implements SsoBusiness.SsoCallback {

    final SsoConnectFlow connectFlow;

    FlowErrorCallback(SsoConnectFlow connectFlow) {
        this.connectFlow = connectFlow;
    }

    @Override
    public void onSuccess(SsoAccount ssoAccount) {

    }

    @Override
    public void onError(String message) {
        SsoConnectFlow.logoutOrDismiss(connectFlow);
    }
}
