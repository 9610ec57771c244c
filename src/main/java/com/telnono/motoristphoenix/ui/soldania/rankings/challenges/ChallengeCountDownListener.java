/*
 * When the countdown finishes, this restarts it toward the challenge's end date if that date is
 * still ahead. Otherwise it hides the countdown, shows the ended title and asks the fragment to
 * show its reminder provider dialog. The challenge and the views are read through static accessors
 * on ChallengeAvailableDetailFragment.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.view.View;

import com.telnono.motoristphoenix.ui.soldania.customviews.CountDownView;
import com.cynovia.common.T;

import java.util.Date;

final class ChallengeCountDownListener implements CountDownView.FinishListener {

    final ChallengeAvailableDetailFragment fragment;

    @Override
    public final void onFinish() {
        // While the end date is still in the future, the countdown restarts with the end date in
        // epoch milliseconds, so its next finish comes back here and takes the ended branch.
        if ((new Date()).before(ChallengeAvailableDetailFragment.challengeOf(fragment).getEndDate())) {
            ChallengeAvailableDetailFragment.countdownTextOf(fragment).setText(T.driveChallenge.timeEndsTitle);
            ChallengeAvailableDetailFragment.countDownOf(fragment).startCountdown(ChallengeAvailableDetailFragment.challengeOf(fragment).getEndDate().getTime());
            return;
        }
        // Reached only once the end date has passed, so the countdown is hidden and the
        // ended title is shown.
        ChallengeAvailableDetailFragment.countDownOf(fragment).setVisibility(View.GONE);
        ChallengeAvailableDetailFragment.countdownTextOf(fragment).setText(T.driveChallenge.timeEndedTitle);
        fragment.setReminderProviderDialogVisible();
    }

    ChallengeCountDownListener(ChallengeAvailableDetailFragment challengeavailabledetailfragment) {
        super();
        fragment = challengeavailabledetailfragment;
    }
}
