/*
 * Follows a token sign-in started by the sda_login, sda_signup or social_login URLs. Success goes
 * on to refreshAccount, which activates the account, and an error ends the flow.
 */
package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoSessionManager;

final class SsoRefreshCallback implements SsoSessionManager.SsoLoginListener {
    final SsoWidgetPresenter presenter;

    @Override
    public final void onSuccess() {
        this.presenter.refreshAccount();
    }

    @Override
    public final void onError() {
        SsoWidgetPresenter.getActivity(this.presenter).onFlowComplete();
    }

    SsoRefreshCallback(SsoWidgetPresenter to) {
        this.presenter = to;
    }
}
