/*
 * When the active challenge's countdown finishes, this hides the countdown view and sets its title
 * to the ended title. Both views are reached through static accessors on
 * ActiveChallengeDetailFragment.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.view.View;

import com.telnono.motoristphoenix.ui.soldania.customviews.CountDownView;
import com.cynovia.common.T;

final class CountDownFinishHandler implements CountDownView.FinishListener {

    final ActiveChallengeDetailFragment fragment;

    @Override
    public final void onFinish() {
        // The countdown frees its space instead of leaving an empty gap.
        ActiveChallengeDetailFragment.getCountdownView(fragment).setVisibility(View.GONE);
        ActiveChallengeDetailFragment.getCountdownTitle(fragment).setText(T.driveChallenge.timeEndedTitle);
    }

    /**
     * Holds the fragment for the life of the listener, so the accessors must still return its
     * views when the countdown ends.
     */
    CountDownFinishHandler(ActiveChallengeDetailFragment activechallengedetailfragment) {
        super();
        fragment = activechallengedetailfragment;
    }
}
