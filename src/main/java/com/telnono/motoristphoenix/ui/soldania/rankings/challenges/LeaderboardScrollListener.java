/*
 * Shows or hides the leaderboard's scroll indicator whenever the scroll state changes, based on
 * the first visible row. The layout manager is cast to LinearLayoutManager, so the list must use
 * one.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final class LeaderboardScrollListener extends RecyclerView.OnScrollListener {
    final ChallengeLeaderboardActivity activity;

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        final int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        ChallengeLeaderboardActivity challengeLeaderboardActivity = activity;
        // Integer division sets the threshold. Example: with a page size of 30, the indicator
        // appears from position 10, hides at position 0, and keeps its state for positions 1 to 9.
        if (firstVisiblePosition == 0) {
            ChallengeLeaderboardActivity.getScrollIndicator(challengeLeaderboardActivity).hide();
        } else if (firstVisiblePosition >= ChallengeLeaderboardActivity.getPageSize(challengeLeaderboardActivity) / 3) {
            ChallengeLeaderboardActivity.getScrollIndicator(challengeLeaderboardActivity).show();
        }
    }

    LeaderboardScrollListener(final ChallengeLeaderboardActivity activity) {
        this.activity = activity;
    }
}
