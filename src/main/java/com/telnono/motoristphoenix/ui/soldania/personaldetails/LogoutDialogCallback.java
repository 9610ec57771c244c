/*
 * Reacts to the logout confirmation dialog. When it hides, routes are synchronized through
 * SoldaniaRepository while the logout button animates; on success a logout-success dialog is shown
 * whose LogoutNavigationCallback opens the home screen, and on failure only the animation stops,
 * leaving the user on this screen with no message.
 */
package com.telnono.motoristphoenix.ui.soldania.personaldetails;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;

import callback.DataCallback;
import error.ServiceError;
import soldania.SoldaniaRepository;
import ui.support.ActivityCallbacksAdapter;

final class LogoutDialogCallback extends ActivityCallbacksAdapter {

    final MotoristPersonalDetailsActivity activity;

    @Override
    public final void onHide() {
        GAEvent.SoldaniaSettingsConfirmSoldaNiaLogout.send();
        activity.logoutButton.startLoadingAnimation();
        // The animation started just above is stopped in both callbacks, so it does not keep
        // running after the sync returns.
        SoldaniaRepository.synchronizeRoutes(new DataCallback<Void>() {
            @Override
            public final void onData(Void t) {
                DialogUtils.showDefaultDialog(activity, new GenericDialogParam(null, T.settings.logOutSuccess, T.generalAlerts.buttonOk, null, false), new LogoutNavigationCallback(LogoutDialogCallback.this));
                activity.logoutButton.stopLoadingAnimation();
            }

            @Override
            public final void onFailure(ServiceError error) {
                activity.logoutButton.stopLoadingAnimation();
            }
        });
    }

    LogoutDialogCallback(MotoristPersonalDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onShow() {
        GAEvent.SoldaniaSettingsCancelSoldaNiaLogout.send();
    }
}
