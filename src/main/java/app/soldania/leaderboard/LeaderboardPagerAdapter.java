/*
 * Supplies one LeaderboardListFragment per leaderboard to a ViewPager. Each fragment gets the user
 * info, its leaderboard, and whether it is the first or last page as bundle arguments, and then
 * the shared listener is attached.
 */
package app.soldania.leaderboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.rankings.leaderboard.LeaderboardListFragment;

import java.util.List;

public final class LeaderboardPagerAdapter extends FragmentStatePagerAdapter {

    private LeaderboardListFragment.LeaderboardListener listener;

    private List<SoldaniaLeaderboard> leaderboards;

    private SoldaniaUserInfo userInfo;

    public LeaderboardPagerAdapter(FragmentManager fragmentManager, List<SoldaniaLeaderboard> list, SoldaniaUserInfo soldaniaUserInfo) {
        super(fragmentManager);
        this.leaderboards = list;
        this.userInfo = soldaniaUserInfo;
    }

    @Override
    public final int getCount() {
        return this.leaderboards.size();
    }

    @Override
    public final Fragment getItem(int position) {
        SoldaniaLeaderboard leaderboard = this.leaderboards.get(position);
        boolean isFirst = position == 0;
        // Example: with three leaderboards, page 0 is first and page 2 is last; a single
        // leaderboard is both.
        boolean isLast = position == this.leaderboards.size() - 1;
        SoldaniaUserInfo info = this.userInfo;
        LeaderboardListFragment fragment = new LeaderboardListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserInfoArg", info);
        bundle.putSerializable("LeaderboardArg", leaderboard);
        bundle.putBoolean("IsFirstChallengeArg", isFirst);
        bundle.putBoolean("IsLastChallengeArg", isLast);
        fragment.setArguments(bundle);
        // The listener is set on the fragment object, not in the bundle, so a fragment rebuilt
        // from saved state does not get it from here.
        fragment.setListener(this.listener);
        return fragment;
    }

    /**
     * Only fragments created after this call receive the listener, so it should be set before the
     * pager builds its pages.
     */
    public final void setListener(LeaderboardListFragment.LeaderboardListener leaderboardListener) {
        this.listener = leaderboardListener;
    }
}
