/*
 * Handles the account read back after the widget reports lod_attached. Whatever account arrives,
 * the widget activity is closed with RESULT_OK (-1), and the result itself is not used.
 */
package app.sso.ui;

import callback.SimpleCallback;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;

final class LodAttachedCallback extends SimpleCallback<SsoAccount> {
    final SsoWidgetPresenter presenter;

    @Override
    public final void onResult(SsoAccount result) {
        SsoHtmlWidgetActivity activity = SsoWidgetPresenter.getActivity(this.presenter);
        activity.setResult(-1);
        activity.finish();
    }

    LodAttachedCallback(SsoWidgetPresenter to) {
        this.presenter = to;
    }
}
