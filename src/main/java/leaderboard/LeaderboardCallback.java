/*
 * Receives leaderboard lists fetched for a LeaderboardFragment and writes them into it through the
 * fragment's static accessors. Data and refresh results replace the stored list only when they are
 * non-empty, and then redraw it. A failure clears the last viewed position of each stored
 * leaderboard, then redraws with the spinner hidden.
 */
package leaderboard;

import callback.BaseCallback;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;

import java.util.Iterator;
import java.util.List;

import error.ServiceError;

final class LeaderboardCallback
    extends BaseCallback
{
    final LeaderboardFragment fragment;

    LeaderboardCallback(LeaderboardFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    /**
     * A null or empty result keeps the earlier list. With no earlier list, passing false leaves
     * the spinner visible.
     */
    public final void onData(Object result)
    {
        List leaderboards = (List) result;
        if (leaderboards != null && leaderboards.size() != 0)
        {
            LeaderboardFragment.setLeaderboards(fragment, leaderboards);
        }
        LeaderboardFragment.refresh(fragment, false);
    }

    public final void onFailure(ServiceError error)
    {
        super.onFailure(error);
        if (LeaderboardFragment.getLeaderboards(fragment) != null && !LeaderboardFragment.getLeaderboards(fragment).isEmpty())
        {
            // The loop body is empty: the update clause moves to each leaderboard and calls
            // setLastViewedPosition(null) on it.
            for (Iterator iterator = LeaderboardFragment.getLeaderboards(fragment).iterator(); iterator.hasNext(); ((SoldaniaLeaderboard)iterator.next()).setLastViewedPosition(null)) { }
        }
        LeaderboardFragment.refresh(fragment, true);
    }

    /**
     * Same as onData, except the spinner is hidden even when the result was empty.
     */
    public final void onRefresh(Object result)
    {
        List leaderboards = (List) result;
        if (leaderboards != null && leaderboards.size() != 0)
        {
            LeaderboardFragment.setLeaderboards(fragment, leaderboards);
        }
        LeaderboardFragment.refresh(fragment, true);
    }
}
