package app.sso.ui;

import callback.SimpleCallback;
import com.telnono.motoristphoenix.service.sso.SsoPutProfileService;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;

/**
 * After the GoPlus profile update the widget closes and the loyalty service access screen opens.
 */
final class GoPlusSetupCallback extends SimpleCallback<SsoPutProfileService.SsoProfileNoContent> {
    final SsoWidgetPresenter presenter;

    @Override
    public final void onResult(SsoPutProfileService.SsoProfileNoContent result) {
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
