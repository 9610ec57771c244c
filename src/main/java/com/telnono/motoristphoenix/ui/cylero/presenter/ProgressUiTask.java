package com.telnono.motoristphoenix.ui.cylero.presenter;

/**
 * Main-thread progress tick: refreshes the duration and the bar, and detects the end of playback.
 */
final class ProgressUiTask implements Runnable {
    final ProgressTimerTask timerTask;

    ProgressUiTask(ProgressTimerTask task) {
        timerTask = task;
    }

    public void run() {
        if (timerTask.presenter.getVideoPlayer() != null) {
            if (timerTask.presenter.getVideoPlayer().getLength() != 0f) {
                timerTask.presenter.setDuration((int) timerTask.presenter.getVideoPlayer().getLength());
            }

            timerTask.presenter.getVideoPlayer().getPosition();

            // After a seek, the bar waits until the position is within 1 of the target or past it,
            // then clears it; otherwise the update is skipped.
            if (timerTask.presenter.getLastSeekPosition() != null && timerTask.presenter.getLastSeekPosition()
                    - (int) timerTask.presenter.getVideoPlayer().getPosition() <= 1) {
                timerTask.presenter.getActivity().updateProgress(timerTask.presenter.getDuration(), (int) timerTask
                        .presenter.getVideoPlayer().getPosition());
                timerTask.presenter.clearLastSeekPosition();
            } else if (timerTask.presenter.getLastSeekPosition() == null) {
                timerTask.presenter.getActivity().updateProgress(timerTask.presenter.getDuration(),
                        (int) timerTask.presenter.getVideoPlayer().getPosition());
            }
        }

        // Ends only while PLAYING, when the position reaches the length; a length of 0 means
        // no length has been reported yet and does not count as finished.
        boolean finished = timerTask.presenter.getState() != null && timerTask.presenter.getState()
                .equals(CyleroPresenter.State.PLAYING) && timerTask.presenter.getVideoPlayer() != null &&
                timerTask.presenter.getVideoPlayer().getLength() > 0 &&
                timerTask.presenter.getVideoPlayer().getPosition() >= timerTask.presenter.getVideoPlayer()
                        .getLength();

        if (finished) {

            timerTask.presenter.getVideoPlayer().getPosition();
            timerTask.presenter.getVideoPlayer().getLength();
            timerTask.presenter.getProgressTimer().cancel();
            // Seek to the exact end so that a later seek back makes position < duration and
            // restarts playback.
            timerTask.presenter.getVideoPlayer().seekToPosition(timerTask.presenter.getVideoPlayer().getLength());
            timerTask.presenter.finishPlayback();
            timerTask.presenter.getActivity().showFinishedProgress();
        }
    }
}
