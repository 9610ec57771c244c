/*
 * Receives the loaded challenge participants and hands them to the active challenge fragment,
 * which shows them as its leaderboard.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import java.util.List;

import callback.RefreshCallback;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;

final class ParticipantsLoadedCallback extends RefreshCallback<List<SoldaniaChallengeParticipant>> {

    final ActiveChallengeDetailFragment fragment;

    @Override
    public final void onRefresh(List<SoldaniaChallengeParticipant> result) {
        // A null list, or a fragment no longer attached to an activity, is ignored, so the
        // leaderboard is left unchanged in those cases.
        if (result != null && fragment.getActivity() != null) {
            ActiveChallengeDetailFragment.showLeaderboard(fragment, result);
        }
    }

    ParticipantsLoadedCallback(ActiveChallengeDetailFragment activechallengedetailfragment) {
        super();
        fragment = activechallengedetailfragment;
    }
}
