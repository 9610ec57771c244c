/*
 * Menu entry that opens the FAQ screen when tapped. It ignores deep links and always reports
 * itself as collapsed.
 */
package dashboard.menu;

import android.content.Intent;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.help.FaqActivity;
import com.cynovia.sitibv.motorist.R;

import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;

public final class HelpMenuItem implements HomeStatsDashboardItem {

    /**
     * Starts FaqActivity with a plain intent and no extras.
     */
    @Override
    public void onHomeAttached(HomeActivity activity) {
        int defaultTabIndex = FaqActivity.DEFAULT_INDEX;
        Intent intent = new Intent(activity, FaqActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Deep links aimed at this item are consumed and do nothing.
     */
    @Override
    public void handleDeepLink(HomeActivity activity, DeepLinking deepLink) {
    }

    @Override
    public String getName() {
        return "Help";
    }

    @Override
    public HomeMenuEntry getModel() {
        return new HomeMenuEntry("link_help", T.settings.linkHelp, R.drawable.icon_menu_help, this);
    }

    @Override
    public int getId() {
        return DashboardItem.Item.Help.getId();
    }

    @Override
    public boolean isCollapsed() {
        return true;
    }

}
