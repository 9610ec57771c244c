/*
 * Runs when the migration error dialog is hidden. It opens the registration/login widget, then
 * marks the flow's activity RESULT_OK and finishes it, so the user continues in the widget.
 */
package app.sso.ui;

import android.app.Activity;

import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import ui.support.ActivityCallbacksAdapter;

final class RegistrationDialogCallback extends ActivityCallbacksAdapter {
    final SsoConnectFlow connectFlow;

    RegistrationDialogCallback(SsoConnectFlow connectFlow) {
        this.connectFlow = connectFlow;
    }

    @Override
    public void onHide() {
        SsoHtmlWidgetActivity.start(connectFlow.activity, SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
        connectFlow.activity.setResult(Activity.RESULT_OK);
        connectFlow.activity.finish();
    }
}
