/*
 * Runs on the Timer's thread every second and posts a ProgressUiTask to the activity's UI thread,
 * where the progress checks happen.
 */
package com.telnono.motoristphoenix.ui.cylero.presenter;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
    final CyleroPresenter presenter;

    ProgressTimerTask(CyleroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.getActivity().runOnUiThread(new ProgressUiTask(this));
    }
}
