/*
 * Handles the result of the one-time driving-condition message lookup that follows a granted
 * location permission. A false result shows the warning dialog, which starts the drive when it is
 * hidden; a true result starts the drive at once. A failure is passed to the error's own handler,
 * and the drive does not start.
 */
package com.telnono.motoristphoenix.ui.soldania.home.fragment;

import soldania.dialogs.StartStopDrivingWarningDialog;

import callback.DataCallback;
import error.ServiceError;

final class StartDriveResultCallback extends DataCallback {

    final SoldaniaHomeFragment homeFragment;

    @Override
    public final void onFailure(ServiceError error) {
        error.handle();
    }

    @Override
    public final void onData(Object result) {
        // The result is unboxed directly, so it must be a non-null Boolean.
        boolean shouldShowDialog = ((Boolean) result);

        if (!shouldShowDialog) {
            SoldaniaHomeFragment fragment = homeFragment;
            StartStopDrivingWarningDialog dialog = new StartStopDrivingWarningDialog();
            dialog.setCallback(new StartDriveConfirmListener(this));
            dialog.show(fragment.getFragmentManager(), "ShowStartStopDrivingConditionsDialog");
        } else {
            SoldaniaHomeFragment.startDrive(homeFragment);
        }
    }

    StartDriveResultCallback(SoldaniaHomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }
}
