/*
 * Applies a refreshed challenge ranking to an ended-challenge detail fragment, acting only on a
 * non-null result while the fragment has an activity. It stores the ranking, then records the
 * user's own entry read back from the stored ranking. The winners list it then builds is bound to
 * both the user result and the leaderboard.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengesRanking;

import callback.RefreshCallback;

import java.util.ArrayList;

final class ChallengesRankingCallback extends RefreshCallback<SoldaniaChallengesRanking> {
    final ChallengeEndedDetailFragment fragment;

    ChallengesRankingCallback(ChallengeEndedDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(final SoldaniaChallengesRanking result) {
        if (result != null && fragment.getActivity() != null) {
            ChallengeEndedDetailFragment.setRanking(fragment, result);
            ChallengeEndedDetailFragment.setUserParticipant(fragment, ChallengeEndedDetailFragment.getRanking(fragment).getUser());
            final ArrayList participants = ChallengeEndedDetailFragment.getWinners(fragment);
            ChallengeEndedDetailFragment.bindUserResult(fragment, participants);
            ChallengeEndedDetailFragment.bindLeaderboard(fragment, participants);
        }
    }
}
