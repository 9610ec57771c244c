/*
 * Runs on the UI thread and hides the playback controls with animation, unless the presenter has
 * no state yet or has finished, so a finished video keeps its controls shown.
 */
package com.telnono.motoristphoenix.ui.cylero.presenter;

final class ControlsResetUiTask implements Runnable {
    final ControlsResetTask task;

    ControlsResetUiTask(ControlsResetTask task) {
        this.task = task;
    }

    public void run() {
        if (task.presenter.getState() != null && !task.presenter.getState()
                .equals(CyleroPresenter.State.FINISHED)) {
            task.presenter.getActivity().hideControlsAnimated(task.presenter.getState());
        }
    }
}
