/*
 * Handles the result of an account refresh for SsoWidgetPresenter: a usable account (non-null with
 * a uid) goes to the session manager, while a missing account, a missing uid or a failed load sets
 * the close icon on the presenter's activity.
 */
package app.sso.ui;

import callback.RefreshCallback;

import com.telnono.motoristphoenix.business.sso.SsoSessionManager;
import com.telnono.motoristphoenix.model.sso.SsoAccount;

import error.ServiceError;

final class AccountLoadCallback extends RefreshCallback<SsoAccount> {

    /**
     * Parent widget presenter
     */
    final SsoWidgetPresenter host;

    AccountLoadCallback(final SsoWidgetPresenter host) {
        this.host = host;
    }

    @Override
    public final void onRefresh(final SsoAccount account) {
        if (account == null || account.getUid() == null) {
            SsoWidgetPresenter.getActivity(this.host).setCloseIcon();
        } else {
            SsoSessionManager.getInstance().refreshSession(account, null);
        }
    }

    @Override
    public final void onFailure(final ServiceError error) {
        SsoWidgetPresenter.getActivity(this.host).setCloseIcon();
    }
}
