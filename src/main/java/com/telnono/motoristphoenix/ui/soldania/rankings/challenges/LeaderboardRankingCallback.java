/*
 * Handles the first ranking load for ChallengeLeaderboardActivity. It stores the ranking, binds
 * the current user into the header row, and builds the list from the ranking's participants. It
 * then advances the page offset and hides the loading view. The last two steps run even when the
 * result is null, and in that case the header and list are left untouched.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.view.View;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengesRanking;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengesLeaderboardItemView;

import callback.RefreshCallback;

final class LeaderboardRankingCallback extends RefreshCallback {
    final ChallengeLeaderboardActivity activity;

    @Override
    public final void onRefresh(final Object result) {
        final SoldaniaChallengesRanking ranking = (SoldaniaChallengesRanking) result;
        ChallengeLeaderboardActivity challengeLeaderboardActivity = activity;
        // The result is stored even when null; the check below reads it back through the activity.
        ChallengeLeaderboardActivity.setRanking(challengeLeaderboardActivity, ranking);
        if (ChallengeLeaderboardActivity.getRanking(challengeLeaderboardActivity) != null) {
            ChallengesLeaderboardItemView header = ChallengeLeaderboardActivity.getHeader(challengeLeaderboardActivity);
            SoldaniaChallengeParticipant participant = ChallengeLeaderboardActivity.getRanking(challengeLeaderboardActivity).getUser();
            // The header always shows the user's own entry, whatever their position in the list.
            header.bindParticipant(ChallengeLeaderboardActivity.getChallenge(challengeLeaderboardActivity), participant);
            // The list starts from the ranking's participant list, which
            // LeaderboardParticipantsCallback later extends through getRanking.
            ChallengeLeaderboardActivity.setupList(challengeLeaderboardActivity, ChallengeLeaderboardActivity.getRanking(challengeLeaderboardActivity).getParticipants());
        }
        // Example: an offset of 0 with a page size of 20 becomes 20, so the next request continues
        // after the first page.
        ChallengeLeaderboardActivity.setPage(challengeLeaderboardActivity, ChallengeLeaderboardActivity.getPage(challengeLeaderboardActivity) + ChallengeLeaderboardActivity.getPageSize(challengeLeaderboardActivity));
        ChallengeLeaderboardActivity.getLoadingView(challengeLeaderboardActivity).setVisibility(View.GONE);
    }

    LeaderboardRankingCallback(final ChallengeLeaderboardActivity activity) {
        this.activity = activity;
    }
}
