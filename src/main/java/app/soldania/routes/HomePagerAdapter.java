/*
 * Supplies the four home pages to a view pager and passes route and user-info updates on to each
 * of them. The constructor builds the pages in a fixed order: home, performance, ranking tabs,
 * tips. The list holds one fragment per position. instantiateItem swaps in whichever fragment the
 * FragmentManager actually attaches, so later calls to updateRoutes, updateUserInfo and
 * refreshItem reach the live instances.
 */
package app.soldania.routes;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaHomeBaseFragment;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaHomeFragment;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaHomePerformanceFragment;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaHomeRankingTabsFragment;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaTipsFragment;

import java.util.ArrayList;
import java.util.List;

public final class HomePagerAdapter extends FragmentPagerAdapter {


    /**
     * The index equals the pager position. Entries are only replaced after construction, so the
     * size stays four.
     */
    private ArrayList<SoldaniaHomeBaseFragment> fragments = new ArrayList<>();


    public HomePagerAdapter(FragmentManager pFragmentManager) {
        super(pFragmentManager);
        fragments.add(new SoldaniaHomeFragment());
        fragments.add(new SoldaniaHomePerformanceFragment());
        fragments.add(new SoldaniaHomeRankingTabsFragment());
        fragments.add(new SoldaniaTipsFragment());
    }


    public final void updateRoutes(List<SoldaniaRoute> pSoldaniaRoutes, boolean pSync) {
        for (SoldaniaHomeBaseFragment fragment : fragments) {
            fragment.updateRoutes(pSoldaniaRoutes, pSync);
        }
    }

    public final void updateUserInfo(SoldaniaUserInfo pSoldaniaUserInfo) {
        for (SoldaniaHomeBaseFragment fragment : fragments) {
            fragment.updateUserInfo(pSoldaniaUserInfo);
        }
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final SoldaniaHomeBaseFragment getItem(int position) {
        // Returns the prebuilt instance. FragmentPagerAdapter calls this only when its
        // FragmentManager has no fragment for the position yet.
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // super may return a fragment the FragmentManager already held, for example after a
        // restore, so storing it here keeps updates from going to a fragment that is not shown.
        fragments.set(position, (SoldaniaHomeBaseFragment) item);
        return item;
    }

    public final void refreshItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to 3.
        fragments.get(position).trackScreen();
    }
}
