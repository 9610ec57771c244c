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
        // Loading is hidden before the error dialog so the spinner does not stay over it.
        ChallengeAvailableDetailFragment challengeavailabledetailfragment = fragment;
        ((ChallengesDetailActivity.DetailFragmentListener) ChallengeAvailableDetailFragment.listenerOf(challengeavailabledetailfragment)).hideLoading();
        DialogUtils.showMessage(challengeavailabledetailfragment.getActivity(), T.generalAlerts.textAlertUnknownError);
    }

    @Override
    public final void onRefresh(Void result) {
        ChallengeAvailableDetailFragment challengeavailabledetailfragment = fragment;
        FragmentActivity fragmentactivity = challengeavailabledetailfragment.getActivity();
        // A null activity means the fragment was detached while the join request ran, so none of
        // the views or the activity may be touched.
        if (fragmentactivity != null) {
            // The joined flag is set first because the reminder visibility, share view and
            // reminder dialog that follow read the challenge state.
            ChallengeAvailableDetailFragment.challengeOf(challengeavailabledetailfragment).setUserJoined(true);
            ((ChallengesDetailActivity.DetailFragmentListener) ChallengeAvailableDetailFragment.listenerOf(challengeavailabledetailfragment)).hideLoading();
            challengeavailabledetailfragment.setReminderProviderDialogVisible();
            ChallengeAvailableDetailFragment.shareViewOf(challengeavailabledetailfragment).refresh();
            // The updated challenge is handed to the activity last so its selection reflects the
            // joined state.
            ChallengeAvailableDetailFragment.showReminderDialog(challengeavailabledetailfragment);
            ((ChallengesDetailActivity)fragmentactivity).setSelectedChallenge(ChallengeAvailableDetailFragment.challengeOf(challengeavailabledetailfragment));
        }
    }

    @Override
    public final void onStart() {
        // The overlay is shown from onStart, so it is already visible before the request goes out;
        // every outcome must call hideLoading to clear it.
        super.onStart();
        ChallengesDetailActivity challengesdetailactivity = ((ChallengesDetailActivity.DetailFragmentListener) ChallengeAvailableDetailFragment.listenerOf(fragment)).challengesActivity;
        ((RelativeLayout)ChallengesDetailActivity.getLoadingIndicator(challengesdetailactivity).getParent()).setVisibility(View.VISIBLE);
        ChallengesDetailActivity.getLoadingIndicator(challengesdetailactivity).startLoadingAnimation();
        ChallengesDetailActivity.setPopUpVisible(challengesdetailactivity, true);
    }

    JoinChallengeCallback(ChallengeAvailableDetailFragment challengeavailabledetailfragment) {
        super();
        fragment = challengeavailabledetailfragment;
    }
}
