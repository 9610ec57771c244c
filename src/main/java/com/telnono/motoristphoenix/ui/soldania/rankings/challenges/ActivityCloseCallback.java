/*
 * Closes the held ChallengesDetailActivity by calling finish on it when onHide fires; no other
 * callback is overridden here.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import ui.support.ActivityCallbacksAdapter;

final class ActivityCloseCallback extends ActivityCallbacksAdapter {
    final ChallengesDetailActivity activity;

    ActivityCloseCallback(ChallengesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHide() {
        activity.finish();
    }
}
