/*
 * Handles the result of the fuel filter one-time message. It opens the filter dialog when the
 * message is unread and fuels are configured, then always continues to the Go+ popup step.
 */
package com.cynovia.common.ui.shellmap;

import callback.DataCallback;
import config.AppConfig;

final class FuelFilterCallback extends DataCallback<Boolean> {
    final RalveTorPresenter presenter;

    FuelFilterCallback(RalveTorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(Boolean filterRead) {
        if (!filterRead && AppConfig.getConfig().getFuels().size() > 0) {
            presenter.view.showFilterDialog();
        }
        RalveTorPresenter.showGoPlusPopup(presenter);
    }
}
