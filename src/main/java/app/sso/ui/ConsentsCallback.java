/*
 * Reacts to the result of a consents request made for SolsaLinPresenter. A successful refresh is
 * ignored. A failure shows a generic unknown-error dialog and then resyncs the notifications
 * switch through the presenter.
 */
package app.sso.ui;

import callback.RefreshCallback;
import com.telnono.motoristphoenix.model.sso.SsoConsents;
import com.telnono.motoristphoenix.ui.sso.view.SolsaLinActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.translations.GeneralAlerts;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import error.ServiceError;
import solsalin.SsoNavigation;

final class ConsentsCallback extends RefreshCallback<SsoConsents> {
    final SolsaLinPresenter owner;

    @Override
    public final void onFailure(ServiceError error) {
        SolsaLinPresenter owner = this.owner;
        SolsaLinActivity activity = SolsaLinPresenter.getActivity(owner);
        GeneralAlerts generalAlerts = T.generalAlerts;
        // The shown dialog is stored in the shared SsoNavigation.errorDialog field, replacing any
        // earlier reference there.
        SsoNavigation.errorDialog = DialogUtils.showDialog(activity,
                new GenericDialogParam(generalAlerts.titleAlertUnknownError,
                generalAlerts.textAlertUnknownError, generalAlerts.buttonOk, null, Boolean.FALSE),
                "SSO_DIALOG_ERROR_TAG", null);
        // Called on every failure, after the dialog, so the notifications switch is resynced even
        // though the request failed.
        SolsaLinPresenter.syncNotificationsSwitch(owner);
    }

    @Override
    public final void onRefresh(SsoConsents resp) {
    }

    ConsentsCallback(SolsaLinPresenter to) {
        this.owner = to;
    }
}
