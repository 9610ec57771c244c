/*
 * Handles the result of a request for more challenges in the detail pager. It keeps only the
 * challenges whose status matches the first challenge the activity already holds, and stores the
 * filtered page as the activity's pagination. It then grows the header adapter and the pager
 * adapter by the kept items. onFailure hides the loading view after the base handling, and
 * onFinish turns paging back on.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.view.View;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;

import java.util.ArrayList;
import java.util.List;

import callback.RefreshCallback;
import error.ServiceError;

final class ChallengesPaginationCallback extends RefreshCallback {
    final ChallengesDetailActivity activity;

    ChallengesPaginationCallback(ChallengesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(Object result) {
        SoldaniaChallengeListPagination soldaniaChallengeListPagination = (SoldaniaChallengeListPagination) result;
        // A null result changes nothing here.
        if (soldaniaChallengeListPagination != null) {
            // Needs at least one challenge in the activity's list, since get(0) throws on an empty
            // list; that first challenge's status is the filter for the whole page.
            SoldaniaChallenge.Status status = ChallengesDetailActivity.getChallenges(activity).get(0).getStatus();
            ArrayList<SoldaniaChallenge> matching = new ArrayList<>();
            for (SoldaniaChallenge challenge : soldaniaChallengeListPagination.getAllChallenges()) {
                if (challenge.getStatus().equals(status))
                    matching.add(challenge);
            }
            soldaniaChallengeListPagination.setChallenges(matching);
            // The total now counts only the filtered challenges, so the later paging check
            // compares against this number and not the server's.
            soldaniaChallengeListPagination.setTotalCount(matching.size());
            ChallengesDetailActivity.setPagination(activity, soldaniaChallengeListPagination);
            List<SoldaniaChallenge> pageChallenges = ChallengesDetailActivity.getPagination(activity).getAllChallenges();
            int totalCount;
            // Above 25 items the last one is dropped and left out of totalCount. Example: 26
            // matches give 25 items added and totalCount 25, while 20 matches give 20 and 20.
            if (pageChallenges.size() > 25) {
                totalCount = pageChallenges.size() - 1;
                pageChallenges.remove(pageChallenges.size() - 1);
            } else {
                totalCount = pageChallenges.size();
            }
            // Example: 10 challenges already held plus 25 added gives 35, which becomes both the
            // header's max count and the pager's challenge count.
            int allChallenges = ChallengesDetailActivity.getChallenges(activity).size();
            allChallenges += pageChallenges.size();
            ChallengesDetailActivity.getHeaderAdapter(activity).setMaxCount(allChallenges);
            ChallengesDetailActivity.getPagerAdapter(activity).setChallengeCount(allChallenges);
            // The header advances by the number of items actually kept, after any trimming.
            ChallengesDetailActivity.getHeaderAdapter(activity).advance(totalCount);
            ChallengesDetailActivity.getPagerAdapter(activity).addChallenges(pageChallenges);
            // Paging is switched off once the pager holds at least the filtered total set
            // above; onFinish switches it back on afterwards.
            if (ChallengesDetailActivity.getPagerAdapter(activity).getCount() >= ChallengesDetailActivity.getPagination(activity).getTotalCount().intValue())
                ChallengesDetailActivity.getPagerAdapter(activity).setPagingEnabled(false);
        }
    }

    @Override
    public final void onFailure(ServiceError serviceerror) {
        super.onFailure(serviceerror);
        // The loading view is hidden when the request fails.
        ChallengesDetailActivity.getLoadingView(activity).setVisibility(View.GONE);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        ChallengesDetailActivity.getPagerAdapter(activity).setPagingEnabled(true);
    }
}
