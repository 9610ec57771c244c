package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;

import solsalin.SsoNavigation;

/**
 * Both outcomes end the same way: the screen hides its banner and an unknown-error dialog is shown.
 */
final class SsoFlowCallback implements SsoBusiness.SsoCallback {

    final SsoConnectFlow flow;

    SsoFlowCallback(final SsoConnectFlow flow) {
        this.flow = flow;
    }

    @Override
    public final void onSuccess(final SsoAccount account) {
        flow.screen.hideBanner();
        SsoNavigation.showUnknownErrorDialog(flow.screen.getActivity(), false);
    }

    @Override
    public final void onError(final String errorCode) {
        flow.screen.hideBanner();
        SsoNavigation.showUnknownErrorDialog(flow.screen.getActivity(), false);
    }
}
