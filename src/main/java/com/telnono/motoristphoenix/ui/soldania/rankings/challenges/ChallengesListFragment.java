/*
 * Shows the paged list of challenges grouped by status, with loading and empty states. onResume
 * and onConnected call loadChallenges, which shows the loader only when nothing is loaded yet, and
 * then takes a cached pagination through onData and a refreshed one through onRefresh. A refresh
 * goes through applyPagination, which rebuilds the adapter and attaches the endless scroll
 * listener while more pages remain. Each further page holds 25 challenges starting one past those
 * loaded, and ChallengeListPaginationCallback merges it back. A tap opens the detail activity with
 * the challenge's status group and its offset in the full list.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaHomeBaseFragment;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaHomeRankingTabsFragment;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.adapter.ChallengesAdapter;
import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;
import app.ui.util.NetworkMonitor;
import ui.support.EndlessScrollListener;
import callback.BaseCallback;
import error.ServiceError;
import soldania.SoldaniaChallengeRepository;
import soldania.dialogs.NoInternetAlert;

import java.util.HashMap;
import java.util.List;

/**
 * Fragment with the list of challenges.
 */
public class ChallengesListFragment extends SoldaniaHomeBaseFragment implements ChallengesAdapter.ChallengeSelectionListener, SoldaniaHomeRankingTabsFragment.ChallengesPage {

    private ChallengesAdapter mAdapter;
    private RecyclerView mChallengesRecyclerView;
    /**
     * Null until the cache or a refresh supplies a pagination. Its challenge count sets the start
     * index of the next page.
     */
    private SoldaniaChallengeListPagination mPagination;
    private View mEmptyContainer;
    private View mLoaderContainer;
    private EndlessScrollListener mScrollListener;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_soldania_home_challenges, container, false);
        mChallengesRecyclerView = root.findViewById(R.id.challenges_recycler_view);
        mEmptyContainer = root.findViewById(R.id.challenges_empty);
        TextView emptyTitle = root.findViewById(R.id.info_title);
        TextView emptySubtitle = root.findViewById(R.id.info_subtitle);
        mLoaderContainer = root.findViewById(R.id.challenges_loader);

        emptyTitle.setText(T.driveChallengesOverview.noChallengesTitleText);
        emptySubtitle.setText(T.driveChallengesOverview.noChallengesSubtitleText);


        mChallengesRecyclerView.setHasFixedSize(true);
        mChallengesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Calls loadMoreChallenges when triggered. The adapter is given this listener at once, but
        // the RecyclerView gets it only in applyPagination.
        mScrollListener = new EndlessScrollListener(this::loadMoreChallenges, 3);

        mAdapter = new ChallengesAdapter(getActivity(), mScrollListener);
        mAdapter.setListener(this);
        mChallengesRecyclerView.setAdapter(mAdapter);
        return root;
    }

    /**
     * The start index is one past the loaded count, so with 40 challenges loaded this asks for 25
     * challenges starting at 41.
     */
    private void loadMoreChallenges() {
        mAdapter.showLoadingRow();
        SoldaniaChallengeRepository.getChallengePagination(mPagination.getAllChallenges().size() + 1, 25, new ChallengeListPaginationCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mChallengesRecyclerView.removeOnScrollListener(mScrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadChallenges();
    }

    private void loadChallenges() {
        // The loader replaces the list only when nothing is loaded, so a resume with data keeps
        // the current list on screen while it refreshes.
        if (mPagination == null || mPagination.isEmpty()) {
            mEmptyContainer.setVisibility(View.GONE);
            mLoaderContainer.setVisibility(View.VISIBLE);
            mChallengesRecyclerView.setVisibility(View.GONE);
        }
        SoldaniaChallengeRepository.loadCachedPagination(new BaseCallback<SoldaniaChallengeListPagination>() {
            @Override
            public void onData(SoldaniaChallengeListPagination data) {
                // Cached data that is null or empty is ignored and the current state stays. This
                // path never attaches the scroll listener; only applyPagination does.
                if (data != null && !data.isEmpty()) {
                    mPagination = data;
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) mChallengesRecyclerView.getLayoutManager();
                    int previousFirst = layoutManager.findFirstVisibleItemPosition();
                    mAdapter.setChallenges(data.getChallengesPerStatus());
                    // Restores the earlier scroll spot after the adapter is rebuilt. The position
                    // is clamped to the last item and to 0. With an empty list before,
                    // findFirstVisibleItemPosition gives -1, so this scrolls to 0.
                    layoutManager.scrollToPosition(Math.max(0, Math.min(previousFirst, mAdapter.getItemCount() - 1)));
                    showContentState();
                }
            }

            @Override
            public void onRefresh(final SoldaniaChallengeListPagination content) {
                // A null refresh shows the empty state only if nothing was loaded before, so an
                // earlier list stays visible.
                if (content != null) {
                    applyPagination(content);
                } else if (mPagination == null) {
                    showEmptyState();
                }
            }

            @Override
            public void onFailure(final ServiceError e) {
                super.onFailure(e);
                if (mPagination == null) {
                    showEmptyState();
                }

            }
        });
    }

    /**
     * Stores the pagination even when it is empty, so a later empty check in loadChallenges sees
     * it.
     */
    private void applyPagination(final SoldaniaChallengeListPagination content) {
        mPagination = content;
        if (!content.isEmpty()) {
            mAdapter.setChallenges(content.getChallengesPerStatus());
            // Removes the listener before re-adding it, so repeated refreshes never attach it
            // twice.
            mChallengesRecyclerView.removeOnScrollListener(mScrollListener);
            if (!content.isEndReached()) {
                mChallengesRecyclerView.addOnScrollListener(mScrollListener);
            }

            final int totalItemCount = mAdapter.getItemCount();

            // When every item is already on screen, scrolling cannot trigger the listener, so the
            // next page is requested at once. For example, with 5 items, the first visible at 0
            // and 5 children, 5 equals 0 + 5 and a request is sent.
            if (!mPagination.isEndReached()) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) mChallengesRecyclerView.getLayoutManager();
                final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (totalItemCount == firstVisibleItem + mChallengesRecyclerView.getChildCount()) {
                    mAdapter.showLoadingRow();
                    SoldaniaChallengeRepository.getChallengePagination(mPagination.getAllChallenges().size() + 1, 25, new ChallengeListPaginationCallback(this));
                }
            }

            mEmptyContainer.setVisibility(View.GONE);
            mLoaderContainer.setVisibility(View.GONE);
            mChallengesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mLoaderContainer.setVisibility(View.GONE);
            mChallengesRecyclerView.setVisibility(View.GONE);
        }
    }

    private void showEmptyState() {
        mEmptyContainer.setVisibility(View.VISIBLE);
        mLoaderContainer.setVisibility(View.GONE);
        mChallengesRecyclerView.setVisibility(View.GONE);
    }

    private void showContentState() {
        mEmptyContainer.setVisibility(View.GONE);
        mLoaderContainer.setVisibility(View.GONE);
        mChallengesRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors that give ChallengeListPaginationCallback access to private state.
     */
    static ChallengesAdapter getAdapter(final ChallengesListFragment fragment) {
        return fragment.mAdapter;
    }

    static SoldaniaChallengeListPagination getPagination(final ChallengesListFragment fragment) {
        return fragment.mPagination;
    }

    static RecyclerView getRecyclerView(final ChallengesListFragment fragment) {
        return fragment.mChallengesRecyclerView;
    }

    static EndlessScrollListener getScrollListener(final ChallengesListFragment fragment) {
        return fragment.mScrollListener;
    }

    @Override
    public void onConnected() {
        loadChallenges();
    }

    /**
     * This page tracks no screen and ignores route and user updates, so these three methods do
     * nothing.
     */
    @Override
    public void trackScreen() {

    }

    @Override
    public void updateRoutes(final List<SoldaniaRoute> routes, final boolean showSyncError) {

    }

    @Override
    public void updateUserInfo(final SoldaniaUserInfo userInfo) {

    }

    /**
     * Works only while connected; offline, it shows a no-connection alert. The offset assumes the
     * full list is ordered active, then available, then ended. Active and other statuses get 0,
     * and available gets the active count; for example, with 3 active and 4 available challenges,
     * an ended challenge gets offset 7.
     */
    public void onChallengeClicked(final SoldaniaChallenge challenge) {
        if (NetworkMonitor.isConnected()) {
            GAEvent.SoldaniaChallengeOverviewItemClick.send();
            int positionInAllChallenges = 0;
            switch(challenge.getStatus()){
                case AVAILABLE:
                    positionInAllChallenges = mPagination.getChallengesByStatus(SoldaniaChallenge.Status.ACTIVE).size();
                    break;
                case ENDED:
                    positionInAllChallenges = mPagination.getChallengesByStatus(SoldaniaChallenge.Status.AVAILABLE).size();
                    positionInAllChallenges += mPagination.getChallengesByStatus(SoldaniaChallenge.Status.ACTIVE).size();
                    break;
                default:
                    break;
            }
            ChallengesDetailActivity.start(getActivity(), mPagination.getChallengesByStatus(challenge.getStatus()), challenge, positionInAllChallenges, mPagination.getTotalCount(), (HashMap) mPagination.getChallengesPerStatus());
        } else {
            AlertDialogBuilder alert = new NoInternetAlert(getActivity());
            alert.setMessage(T.driveChallengesOverview.challengeDetailNoConnection);
            alert.show();
        }
    }

    /**
     * Only redraws the items already held, without reloading. It does nothing before onCreateView
     * has created the adapter.
     */
    public void refreshList() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
