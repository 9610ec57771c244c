/*
 * Appends one further page of participants to the leaderboard of ChallengeLeaderboardActivity,
 * reaching its state through that class's static accessors. Each result clears the adapter's
 * loading row and unpauses the scroll listener, then adds the new participants to both the stored
 * ranking and the adapter. Once the stored count reaches the ranking's total, paging stops. The
 * page offset moves forward by the page size only after a usable result.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengesRanking;

import java.util.List;

import callback.RefreshCallback;

final class LeaderboardParticipantsCallback extends RefreshCallback {
    final ChallengeLeaderboardActivity activity;

    @Override
    public final void onFinish() {
        ChallengeLeaderboardActivity.getAdapter(activity).hideLoading();
        ChallengeLeaderboardActivity.getScrollListener(activity).setPaused(false);
    }

    @Override
    public final void onRefresh(final Object result) {
        final SoldaniaChallengesRanking ranking = (SoldaniaChallengesRanking) result;
        final ChallengeLeaderboardActivity challengeLeaderboardActivity = activity;
        ChallengeLeaderboardActivity.getAdapter(challengeLeaderboardActivity).hideLoading();
        ChallengeLeaderboardActivity.getScrollListener(challengeLeaderboardActivity).setPaused(false);
        // A null ranking or participant list leaves the page offset where it was.
        if(ranking != null && ranking.getParticipants() != null) {
            final List<SoldaniaChallengeParticipant> participants = ranking.getParticipants();
            // Participants are appended to the ranking stored by LeaderboardRankingCallback, so
            // that ranking must already be set.
            ChallengeLeaderboardActivity.getRanking(challengeLeaderboardActivity).getParticipants().addAll(participants);
            ChallengeLeaderboardActivity.getAdapter(challengeLeaderboardActivity).addParticipants(participants);
            // Example: with a total of 25 and a page size of 10, the stored counts go 10, 20, 25.
            // At 25 the scroll listener is detached and the adapter is marked fully loaded.
            if (ChallengeLeaderboardActivity.getRanking(challengeLeaderboardActivity).getParticipants().size() >= ChallengeLeaderboardActivity.getRanking(challengeLeaderboardActivity).getTotalCount()) {
                ChallengeLeaderboardActivity.getList(challengeLeaderboardActivity).removeOnScrollListener(ChallengeLeaderboardActivity.getScrollListener(challengeLeaderboardActivity));
                ChallengeLeaderboardActivity.getAdapter(challengeLeaderboardActivity).setAllLoaded();
            }
            // The offset grows by one page size per successful page.
            ChallengeLeaderboardActivity.setPage(challengeLeaderboardActivity, ChallengeLeaderboardActivity.getPage(challengeLeaderboardActivity) + ChallengeLeaderboardActivity.getPageSize(challengeLeaderboardActivity));
        }
    }

    LeaderboardParticipantsCallback(final ChallengeLeaderboardActivity activity) {
        this.activity = activity;
    }
}
