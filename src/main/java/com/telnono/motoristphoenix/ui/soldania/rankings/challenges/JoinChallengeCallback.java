/*
 * Callback for joining a challenge. On start it shows the activity's loading overlay and marks a
 * pop-up as visible. On success it marks the challenge as joined, hides loading, refreshes the
 * share view, shows the reminder dialog and hands the updated challenge to the activity. On
 * failure it hides loading and shows a generic error message.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import callback.RefreshCallback;

import com.cynovia.common.T;
import com.cynovia.common.util.DialogUtils;

import error.ServiceError;

final class JoinChallengeCallback extends RefreshCallback<Void> {

    final ChallengeAvailableDetailFragment fragment;

    @Override
    public final void onFailure(ServiceError serviceerror) {
        ((ChallengesDetailActivity.DetailFragmentListener) ChallengeAvailableDetailFragment.listenerOf(fragment)).hideLoading();
        DialogUtils.showMessage(fragment.getActivity(), T.generalAlerts.textAlertUnknownError);
    }

    @Override
    public final void onRefresh(Void result) {
        FragmentActivity fragmentactivity = fragment.getActivity();
        // All success updates are skipped once the fragment has no activity, because the last step
        // casts and calls that activity.
        if (fragmentactivity != null) {
            // The joined flag is set before the share view refresh and setSelectedChallenge, so
            // both see the challenge as joined.
            ChallengeAvailableDetailFragment.challengeOf(fragment).setUserJoined(true);
            ((ChallengesDetailActivity.DetailFragmentListener) ChallengeAvailableDetailFragment.listenerOf(fragment)).hideLoading();
            fragment.setReminderProviderDialogVisible();
            ChallengeAvailableDetailFragment.shareViewOf(fragment).refresh();
            ChallengeAvailableDetailFragment.showReminderDialog(fragment);
            ((ChallengesDetailActivity)fragmentactivity).setSelectedChallenge(ChallengeAvailableDetailFragment.challengeOf(fragment));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ChallengesDetailActivity challengesdetailactivity = ((ChallengesDetailActivity.DetailFragmentListener) ChallengeAvailableDetailFragment.listenerOf(fragment)).challengesActivity;
        ((RelativeLayout)ChallengesDetailActivity.getLoadingIndicator(challengesdetailactivity).getParent()).setVisibility(View.VISIBLE);
        ChallengesDetailActivity.getLoadingIndicator(challengesdetailactivity).startLoadingAnimation();
        ChallengesDetailActivity.setPopUpVisible(challengesdetailactivity, true);
    }

    JoinChallengeCallback(ChallengeAvailableDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
