/*
 * Starts the drive when the start/stop driving warning dialog is hidden, reaching the fragment
 * through the owning StartDriveResultCallback.
 */
package com.telnono.motoristphoenix.ui.soldania.home.fragment;

import ui.support.ActivityCallbacksAdapter;

final class StartDriveConfirmListener extends ActivityCallbacksAdapter {
    final StartDriveResultCallback owner;

    @Override
    public final void onHide() {
        SoldaniaHomeFragment.startDrive(owner.homeFragment);
    }

    StartDriveConfirmListener(StartDriveResultCallback owner) {
        super();
        this.owner = owner;
    }
}
