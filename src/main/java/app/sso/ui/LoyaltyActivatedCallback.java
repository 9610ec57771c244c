/*
 * Receives the account exchanged from a loyalty_activated access code. An account with a uid is
 * reactivated through SsoSessionManager, and SsoFinishCallback then closes the widget with
 * RESULT_OK. A failure, a null account or a missing uid ends the flow through onFlowComplete
 * instead.
 */
package app.sso.ui;

import callback.RefreshCallback;
import com.telnono.motoristphoenix.business.sso.SsoSessionManager;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import error.ServiceError;

final class LoyaltyActivatedCallback extends RefreshCallback<SsoAccount> {
    final SsoWidgetPresenter presenter;

    @Override
    public final void onFailure(ServiceError error) {
        SsoWidgetPresenter.getActivity(this.presenter).onFlowComplete();
    }

    @Override
    public final void onRefresh(SsoAccount account) {
        if (account != null && account.getUid() != null) {
            SsoSessionManager.getInstance().reactivateAccount(account, new SsoFinishCallback(this));
        } else {
            SsoWidgetPresenter.getActivity(this.presenter).onFlowComplete();
        }
    }

    LoyaltyActivatedCallback(SsoWidgetPresenter to) {
        this.presenter = to;
    }
}
