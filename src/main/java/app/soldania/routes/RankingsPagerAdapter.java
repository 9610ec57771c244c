/*
 * Supplies two ranking pages, challenges then leaderboard, to a view pager and forwards user-info
 * updates to both.
 */
package app.soldania.routes;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaHomeBaseFragment;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaHomeRankingTabsFragment;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ChallengesListFragment;
import leaderboard.LeaderboardFragment;

import java.util.ArrayList;

public final class RankingsPagerAdapter extends FragmentPagerAdapter {


    private ArrayList<Fragment> fragments = new ArrayList<>();


    public RankingsPagerAdapter(FragmentManager pFragmentManager, SoldaniaHomeRankingTabsFragment pTabsFragment) {
        super(pFragmentManager);
        ChallengesListFragment challengesListFragment = new ChallengesListFragment();
        // The tabs fragment is handed the same challenges instance the pager shows, so both refer
        // to one object.
        pTabsFragment.setChallengesFragment(challengesListFragment);
        fragments.add(challengesListFragment);
        fragments.add(new LeaderboardFragment());
    }

    public final void updateUserInfo(SoldaniaUserInfo pSoldaniaUserInfo) {
        // Each page is cast to SoldaniaHomeBaseFragment, so both must extend it or the update
        // throws ClassCastException.
        for (Fragment fragment : fragments) {
            ((SoldaniaHomeBaseFragment) fragment).updateUserInfo(pSoldaniaUserInfo);
        }
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Position 0 is the challenges page and 1 is the leaderboard.
        return fragments.get(position);
    }

}
