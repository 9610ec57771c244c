/*
 * Runs on the presenter's scheduled executor after the hide delay and passes the controls check to
 * the activity's UI thread.
 */
package com.telnono.motoristphoenix.ui.cylero.presenter;

final class ControlsResetTask implements Runnable {
    final CyleroPresenter presenter;

    ControlsResetTask(CyleroPresenter presenter) {
        this.presenter = presenter;
    }

    public void run() {
        presenter.getActivity()
                .runOnUiThread(new ControlsResetUiTask(this));
    }
}
