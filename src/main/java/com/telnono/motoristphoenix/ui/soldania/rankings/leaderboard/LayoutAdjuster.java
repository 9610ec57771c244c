package com.telnono.motoristphoenix.ui.soldania.rankings.leaderboard;

import android.view.View;
import android.view.ViewGroup;

import com.cynovia.sitibv.motorist.R;

/**
 * Sizes and places the loading and locked views below the header and the filter bar
 */
final class LayoutAdjuster
        implements Runnable
{
	/**
	 * The fragment to adjust the view sizes for
	 */
	final LeaderboardListFragment fragment;

    LayoutAdjuster(final LeaderboardListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        ViewGroup.LayoutParams params = fragment.getLoadingView().getLayoutParams();
        int leaderboardFilterHeight = fragment.getResources().getDimensionPixelSize(R.dimen.leaderboard_filter_height);
        // Height fills the parent below the header and filter bar; e.g. parent 1000, header 300,
        // filter 60 gives 640.
        params.height = ((View) fragment.getLoadingView().getParent()).getHeight() - fragment.getHeaderView().getHeight() - leaderboardFilterHeight;
        fragment.getLoadingView().setLayoutParams(params);
        // The views are placed by Y rather than by layout, so they sit just under the filter bar.
        fragment.getLoadingView().setY(fragment.getHeaderView().getHeight() + leaderboardFilterHeight);
        // The locked view shares the same params object, so both views keep the same height.
        fragment.getLockedView().setLayoutParams(params);
        fragment.getLockedView().setY(fragment.getHeaderView().getHeight() + leaderboardFilterHeight);
    }
}
