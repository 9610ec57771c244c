/*
 * Handles loading one challenge on its own. A non-null result becomes the current challenge and
 * the only entry in a new challenge list, the count is set to 1, the views are refreshed and the
 * loading view is hidden. A null result or a failed request shows the unknown-error dialog
 * instead.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.view.View;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;

import java.util.ArrayList;

import callback.RefreshCallback;
import error.ServiceError;

final class SingleChallengeLoadCallback extends RefreshCallback {
    final ChallengesDetailActivity activity;

    SingleChallengeLoadCallback(ChallengesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(Object result) {
        SoldaniaChallenge challenge = (SoldaniaChallenge) result;
        if (challenge != null) {
            ChallengesDetailActivity.setCurrentChallenge(activity, challenge);
            // A new list replaces the old one, so earlier challenges are dropped.
            ChallengesDetailActivity.setChallenges(activity, new ArrayList());
            ChallengesDetailActivity.getChallenges(activity).add(challenge);
            ChallengesDetailActivity.setChallengesCount(activity, ChallengesDetailActivity.getChallenges(activity).size());
            ChallengesDetailActivity.refreshViews(activity);
            ChallengesDetailActivity.getLoadingView(activity).setVisibility(View.GONE);
            return;
        } else {
            ChallengesDetailActivity.showUnknownErrorDialog(activity);
        }
    }

    @Override
    public final void onFailure(ServiceError serviceerror)
    {
        // The base onFailure is not called here; only the dialog is shown.
        ChallengesDetailActivity.showUnknownErrorDialog(activity);
    }
}
