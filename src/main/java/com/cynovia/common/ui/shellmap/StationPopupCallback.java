/*
 * Handles the result of the station icon popup message. If it has not been dismissed before, it
 * shows the icon popup, whose dismissal continues the chain; otherwise it goes straight on to
 * showFilterPopup.
 */
package com.cynovia.common.ui.shellmap;

import app.ralvetor.ui.IconPopupDialogFragment;
import callback.DataCallback;

final class StationPopupCallback extends DataCallback<Boolean> {
    final RalveTorPresenter presenter;

    StationPopupCallback(RalveTorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(Boolean dismissed) {
        if (!dismissed) {
            RalveTorActivity activity = presenter.view;
            FilterDismissListener listener = new FilterDismissListener(this);
            // The popup is only shown while the activity is running; otherwise the chain stops
            // here.
            if (activity.isStateRunning()) {
                IconPopupDialogFragment dialog = new IconPopupDialogFragment();
                dialog.setDismissListener(listener);
                dialog.show(activity.getSupportFragmentManager(), "dialog");
            }
        } else {
            RalveTorPresenter.showFilterPopup(presenter);
        }
    }
}
