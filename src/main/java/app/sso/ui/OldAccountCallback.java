/*
 * Callback that the connect flow passes to connectOldAccount. Whether linking the old account
 * succeeds or fails, it only hides the progress banner on the flow's screen.
 */
package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;

final class OldAccountCallback implements SsoBusiness.SsoCallback {
    final SsoConnectFlow connectFlow;

    OldAccountCallback(SsoConnectFlow connectFlow) {
        this.connectFlow = connectFlow;
    }

    @Override
    public void onSuccess(SsoAccount ssoAccount) {
        connectFlow.screen.hideBanner();
    }

    @Override
    public void onError(String message) {
        connectFlow.screen.hideBanner();
    }
}
