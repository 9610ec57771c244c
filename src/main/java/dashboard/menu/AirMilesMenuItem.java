/*
 * Dashboard and menu entry that opens the AirMiles loyalty screen. Whether it shows, whether it is
 * collapsed, and whether deep links act all depend on the SOL_NL feature flag read from AppConfig.
 * Its title switches on whether the loyalty service reports an active loyalty account. Deep links
 * are the only route that checks the flag before opening the screen; the home-attach and
 * activity-bind paths open it directly.
 */
package dashboard.menu;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.airmiles.AirMilesLoyaltyActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.sitibv.motorist.R;

import app.dashboard.ActivityDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;
import app.loyalty4.SolLoyaltyService;

import config.AppConfig;

public final class AirMilesMenuItem implements HomeStatsDashboardItem, ActivityDashboardItem {

    /**
     * Deep links do nothing unless SOL_NL is enabled, so a link that arrives while the feature is
     * off is dropped silently.
     */
    @Override
    public void handleDeepLink(HomeActivity activity, DeepLinking deepLink) {

        if (AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
            AirMilesLoyaltyActivity.start(activity);
        }
    }

    @Override
    public String getTitle() {

        // The title is read on each call, so it follows the current loyalty state. An active
        // account gets the logged-in label, and anything else gets the logged-out one.
        if (SolLoyaltyService.isLoyaltyActive()) {
            return T.dashboard.mainButtonLoggedIn;
        } else {
            return T.dashboard.mainButtonLoggedOut;
        }
    }

    @Override
    public int getPriority() {
        return R.color.dark_grey;
    }

    @Override
    public String getName() {
        return "AirMiles digital card";
    }

    /**
     * isVisible and isCollapsed both return the SOL_NL flag, so turning the feature off hides the
     * item and also marks it not collapsed.
     */
    @Override
    public boolean isVisible() {
        return AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL);
    }

    @Override
    public HomeMenuEntry getModel() {
        return new HomeMenuEntry("link_loyalty", T.menu.linkLoyalty, R.drawable.icon_loyalty, this);
    }

    @Override
    public int getId() {
        return DashboardItem.Item.LoyaltyAirMiles.getId();
    }

    @Override
    public boolean isCollapsed() {
        return AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL);
    }

    /**
     * Unlike handleDeepLink, this path does not check SOL_NL; it relies on the item only being
     * reachable while it is visible.
     */
    @Override
    public void onHomeAttached(HomeActivity activity) {
        AirMilesLoyaltyActivity.start(activity);
    }

    /**
     * Opens the same screen for any BaseActivity, not only HomeActivity.
     */
    @Override
    public void bindToActivity(BaseActivity activity) {
        AirMilesLoyaltyActivity.start(activity);
    }

    @Override
    public int getIconRes() {
        return R.color.yellow;
    }

}
