/*
 * Exposes the station locator as a menu entry and dashboard card gated by the RalveTor flag. Home
 * binding, menu taps and deep links each ask the home activity for fine location permission with
 * request code 1 and a new StationPermissionCallback. That callback opens the locator screen once
 * the request is answered, whatever the answer.
 */
package dashboard.menu;

import android.Manifest;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import app.dashboard3.DashboardCardFragment;
import app.dashboard3.RalveTorCard;
import config.AppConfig;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;

public final class RalveTorMenuItem implements HomeDashboardItem, HomeStatsDashboardItem {

    @Override
    public HomeMenuEntry getModel() {
        return new HomeMenuEntry("link_station_locator", T.menu.linkRalveTor, R.drawable.icon_station_locator, this);
    }

    @Override
    public int getId() {
        return DashboardItem.Item.RalveTor.getId();
    }

    @Override
    public boolean isCollapsed() {
        // Delegates to isEnabled, so collapsed and enabled always agree.
        return isEnabled();
    }

    @Override
    public boolean isEnabled() {
        return AppConfig.isFeatureEnabled(FeatureEnum.RalveTor);
    }

    @Override
    public String getName() {
        return "Station Locator";
    }

    @Override
    public DashboardCardFragment getCardModel() {
        return new RalveTorCard();
    }

    @Override
    public void bindToHome(HomeActivity activity) {
        // The locator is not started here; it starts from the callback after the permission
        // request completes.
        activity.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1, new StationPermissionCallback(activity));
    }

    @Override
    public void onHomeAttached(HomeActivity activity) {
        GAEvent.MenuRalveTorClickItem.send();
        activity.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1, new StationPermissionCallback(activity));
    }

    @Override
    public void handleDeepLink(HomeActivity activity, DeepLinking deepLinking) {
        // Deep links are dropped while the flag is off; home binding and menu taps do not check
        // the flag in this class.
        if (isEnabled()) {
            activity.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1, new StationPermissionCallback(activity));
        }
    }
}
