/*
 * Dashboard item for the home screen: it reports whether it is enabled, supplies a card fragment
 * as its model and is bound to the home activity.
 */
package app.dashboard;

import app.dashboard3.DashboardCardFragment;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;

public interface HomeDashboardItem extends DashboardItem
{

    boolean isEnabled();

    DashboardCardFragment getCardModel();

    void bindToHome(HomeActivity home);
}
