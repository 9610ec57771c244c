package app.dashboard2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.e0_2;

import com.telnono.motoristphoenix.ui.home.HomeController;

import app.dashboard.HomeDashboardItem;
import app.dashboard3.DashboardCardFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pager adapter that holds one card fragment per dashboard item, in the order given.
 */
public final class DashboardPagerAdapter extends a0_2 {
  private ArrayList fragments;
  private FragmentManager fragmentManager;

  public DashboardPagerAdapter(FragmentManager fragmentManager,
                               List homeDashboardItems,
                               HomeController homeController) {
    super(fragmentManager);
    this.fragments = new ArrayList();
    this.fragmentManager = fragmentManager;

    for (HomeDashboardItem homeDashboardItem : (List<HomeDashboardItem>) homeDashboardItems) {
      DashboardCardFragment dashboardCardFragment = homeDashboardItem.getCardModel();
      // Scans the fragments currently held by the manager so no duplicate of this card type stays
      // attached.
      Iterator iterator = this.fragmentManager.Z().iterator();

      // Drop any fragment of the same card type that is already attached
      while (iterator.hasNext()) {
        Fragment fragment = (Fragment) iterator.next();
        if (fragment.getClass().equals(dashboardCardFragment.getClass())) {
          e0_2 transaction = this.fragmentManager.g();
          transaction.n(fragment);
          // Committed once per match, inside the loop.
          transaction.j();
        }
      }


      Bundle arguments = new Bundle();
      arguments.putInt("ExtraDashboardItemId", homeDashboardItem.getId());
      // The item id goes into the arguments so the card can tell which dashboard item it belongs
      // to.
      dashboardCardFragment.setArguments(arguments);
      dashboardCardFragment.setListener(homeController);
      this.fragments.add(dashboardCardFragment);
    }

  }

  /**
   * Removes every held fragment in one transaction, then empties the list and notifies the adapter
   * so the pager shows no pages.
   */
  public final void clearFragments() {
    e0_2 ft = this.fragmentManager.g();
    Iterator iterator = this.fragments.iterator();

    while (iterator.hasNext()) {
      Fragment fragment = (Fragment) iterator.next();
      if (fragment != null) {
        ft.n(fragment);
      }
    }

    ft.j();
    this.fragments.clear();
    this.h();
  }

  @Override
  public final int c() {
    return this.fragments.size();
  }

  @Override
  public final Fragment p(int position) {
    return (Fragment) this.fragments.get(position);
  }
}
