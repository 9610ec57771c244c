package app.dashboard;

import app.dashboard2.HomeMenuEntry;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;

/**
 * A card to handle statistics on the home screen
 */
public interface HomeStatsDashboardItem extends DashboardItem
{
    /**
     * Called with the home activity once it is attached to this card.
     */
    void onHomeAttached(HomeActivity homeActivity);

    HomeMenuEntry getModel();

    /**
     * Whether the statistics card is shown in its collapsed state.
     */
    boolean isCollapsed();

}
