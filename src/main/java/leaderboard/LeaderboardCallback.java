package leaderboard;

import callback.BaseCallback;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;

import java.util.Iterator;
import java.util.List;

import error.ServiceError;

/**
 * Bridges leaderboard fetch results into LeaderboardFragment through its static accessors; every
 * path ends with a list refresh.
 */
final class LeaderboardCallback
    extends BaseCallback
{
    final LeaderboardFragment fragment;

    LeaderboardCallback(LeaderboardFragment leaderboardfragment)
    {
        super();
        fragment = leaderboardfragment;
    }

    public final void onData(Object obj)
    {
        obj = (List)obj;
        // A null or empty result keeps the previously shown leaderboards instead of clearing them.
        if (obj != null && ((List) (obj)).size() != 0)
        {
            LeaderboardFragment.setLeaderboards(fragment, ((List) (obj)));
        }
        // Passes false so the spinner is only hidden if leaderboards are present.
        LeaderboardFragment.refresh(fragment, false);
    }

    public final void onFailure(ServiceError serviceerror)
    {
        super.onFailure(serviceerror);
        if (LeaderboardFragment.getLeaderboards(fragment) != null && !LeaderboardFragment.getLeaderboards(fragment).isEmpty())
        {
            // On failure, each cached leaderboard's last viewed position is reset to null before
            // redrawing.
            for (Iterator iterator = LeaderboardFragment.getLeaderboards(fragment).iterator(); iterator.hasNext(); ((SoldaniaLeaderboard)iterator.next()).setLastViewedPosition(null)) { }
        }
        // True forces the spinner hidden even when no leaderboards were ever loaded.
        LeaderboardFragment.refresh(fragment, true);
    }

    public final void onRefresh(Object obj)
    {
        obj = (List)obj;
        if (obj != null && ((List) (obj)).size() != 0)
        {
            LeaderboardFragment.setLeaderboards(fragment, ((List) (obj)));
        }
        // Refresh results are final, so the spinner is hidden regardless of data.
        LeaderboardFragment.refresh(fragment, true);
    }
}
