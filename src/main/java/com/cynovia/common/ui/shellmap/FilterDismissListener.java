/*
 * When the station icon popup is dismissed, this continues the startup popup chain by passing the
 * owner's presenter to showFilterPopup.
 */
package com.cynovia.common.ui.shellmap;

import app.ralvetor.ui.IconPopupDialogFragment;

final class FilterDismissListener implements IconPopupDialogFragment.DismissCallback {
    final StationPopupCallback owner;

    FilterDismissListener(StationPopupCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        RalveTorPresenter.showFilterPopup(owner.presenter);
    }
}
