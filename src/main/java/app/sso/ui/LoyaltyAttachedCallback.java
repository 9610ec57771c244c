/*
 * Receives the account exchanged from a loyalty_attached access code. Unlike the activated case,
 * it stores the account directly in SsoBusiness with no reactivation step before closing the
 * widget with RESULT_OK (-1).
 */
package app.sso.ui;

import callback.RefreshCallback;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import error.ServiceError;

final class LoyaltyAttachedCallback extends RefreshCallback<SsoAccount> {
    final SsoWidgetPresenter presenter;

    @Override
    public final void onFailure(ServiceError error) {
        SsoWidgetPresenter.getActivity(this.presenter).onFlowComplete();
    }

    @Override
    public final void onRefresh(SsoAccount account) {
        SsoWidgetPresenter presenter = this.presenter;
        if (account != null && account.getUid() != null) {
            // Stored only when the account has a uid; a null account or a null uid leaves the
            // current SsoBusiness account as it was and ends the flow instead.
            SsoBusiness.getInstance().setAccount(account);
            SsoHtmlWidgetActivity activity = SsoWidgetPresenter.getActivity(presenter);
            activity.setResult(-1);
            activity.finish();
        } else {
            SsoWidgetPresenter.getActivity(presenter).onFlowComplete();
        }
    }

    LoyaltyAttachedCallback(SsoWidgetPresenter to) {
        this.presenter = to;
    }
}
