/*
 * Completes the loyalty_activated path once SsoSessionManager finishes reactivating the account.
 * It reaches the widget activity through the presenter of the LoyaltyActivatedCallback and closes
 * it with RESULT_OK (-1).
 */
package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoSessionManager;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;

final class SsoFinishCallback implements SsoSessionManager.SyncFinishListener {
    final LoyaltyActivatedCallback widget;

    @Override
    public final void onFinish() {
        SsoHtmlWidgetActivity activity = SsoWidgetPresenter.getActivity(this.widget.presenter);
        activity.setResult(-1);
        activity.finish();
    }

    SsoFinishCallback(LoyaltyActivatedCallback to) {
        this.widget = to;
    }
}
