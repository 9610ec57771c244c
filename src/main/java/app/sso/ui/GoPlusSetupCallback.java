package app.sso.ui;

import callback.SimpleCallback;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;

/**
 * After the GoPlus account is read back the widget closes and the loyalty service access screen opens.
 */
final class GoPlusSetupCallback extends SimpleCallback<SsoAccount> {
    final SsoWidgetPresenter presenter;

    @Override
    public final void onResult(SsoAccount result) {
        SsoWidgetPresenter presenter = this.presenter;
        SsoHtmlWidgetActivity activity = SsoWidgetPresenter.getActivity(presenter);
        activity.setResult(-1);
        activity.finish();
        // Started from the finishing activity; starting for result from a finishing activity may
        // not deliver the result back.
        SsoWidgetPresenter.openLoyaltyService(presenter);
    }

    GoPlusSetupCallback(SsoWidgetPresenter to) {
        this.presenter = to;
    }
}
