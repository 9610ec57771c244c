/*
 * Handles the reply to a next-page request from ChallengesListFragment, reaching the fragment's
 * state through its static accessors. Both paths hide the loading row. A non-null page is merged
 * into the pagination and the adapter, and the endless scroll listener is removed once the end is
 * reached or the reply is null, which stops further page requests.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;
import callback.RefreshCallback;
import error.ServiceError;

final class ChallengeListPaginationCallback extends RefreshCallback<SoldaniaChallengeListPagination> {
    final ChallengesListFragment fragment;

    ChallengeListPaginationCallback(final ChallengesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(final SoldaniaChallengeListPagination response) {
        ChallengesListFragment.getAdapter(fragment).hideLoadingRow();

        if (response != null) {
            ChallengesListFragment.getPagination(fragment).update(response);

            ChallengesListFragment.getAdapter(fragment).addChallenges(response.getAllChallenges());

            if (ChallengesListFragment.getPagination(fragment).isEndReached()) {
                ChallengesListFragment.getRecyclerView(fragment).removeOnScrollListener(ChallengesListFragment.getScrollListener(fragment));
            }
        } else {
            ChallengesListFragment.getRecyclerView(fragment).removeOnScrollListener(ChallengesListFragment.getScrollListener(fragment));
        }
    }

    @Override
    public void onFailure(final ServiceError error) {
        super.onFailure(error);
        ChallengesListFragment.getAdapter(fragment).hideLoadingRow();
    }
}
