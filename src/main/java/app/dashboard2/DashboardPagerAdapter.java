/*
 * Builds the fragment list for a view pager from dashboard items. For each item it takes that
 * item's card fragment and first removes any fragment of the same class that the fragment manager
 * already holds. It then gives the card the item id and the controller as its listener, and
 * appends it in item order. The pager reads its count and pages straight from that list.
 * clearFragments removes every held card in one transaction, empties the list and tells the pager
 * its data changed.
 */
package app.dashboard2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.telnono.motoristphoenix.ui.home.HomeController;

import app.dashboard.HomeDashboardItem;
import app.dashboard3.DashboardCardFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DashboardPagerAdapter extends FragmentPagerAdapter {
  /**
   * Cards in the same order as the items passed in, so pager position n is the nth item's card.
   */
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
      Iterator iterator = this.fragmentManager.getFragments().iterator();

      // Drop any fragment of the same card type that is already attached
      while (iterator.hasNext()) {
        Fragment fragment = (Fragment) iterator.next();
        // Matches by exact runtime class, so a subclass of the card's class is not removed; each
        // removal is committed at once, before the new card is configured.
        if (fragment.getClass().equals(dashboardCardFragment.getClass())) {
          FragmentTransaction transaction = this.fragmentManager.beginTransaction();
          transaction.remove(fragment);
          transaction.commitNowAllowingStateLoss();
        }
      }


      Bundle arguments = new Bundle();
      // The card reads the item id from its arguments under this key, so the key must match on
      // both sides.
      arguments.putInt("ExtraDashboardItemId", homeDashboardItem.getId());
      dashboardCardFragment.setArguments(arguments);
      dashboardCardFragment.setListener(homeController);
      this.fragments.add(dashboardCardFragment);
    }

  }

  public final void clearFragments() {
    FragmentTransaction ft = this.fragmentManager.beginTransaction();
    Iterator iterator = this.fragments.iterator();

    while (iterator.hasNext()) {
      Fragment fragment = (Fragment) iterator.next();
      // Null entries are skipped so the transaction is only given real fragments.
      if (fragment != null) {
        ft.remove(fragment);
      }
    }

    // Fragments are removed before the list is emptied and the pager notified, so getCount drops
    // to 0 only after they are gone.
    ft.commitNowAllowingStateLoss();
    this.fragments.clear();
    this.notifyDataSetChanged();
  }

  @Override
  public final int getCount() {
    return this.fragments.size();
  }

  @Override
  public final Fragment getItem(int position) {
    return (Fragment) this.fragments.get(position);
  }
}
