/*
 * Exposes My Garage as a home menu entry and dashboard card, visible while the MelveToLubesCVP
 * flag is on. Home binding and menu taps both delegate to SsoNavigation.openMyGarage, and neither
 * path sends an analytics event.
 */
package dashboard.menu;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.sitibv.motorist.R;

import app.dashboard3.DashboardCardFragment;
import config.AppConfig;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;
import melveto.MelveToCard;
import solsalin.SsoNavigation;

/**
 * Dashboard and menu entry for My Garage, gated by the MelveToLubesCVP flag.
 */
public final class MyGarageMenuItem implements HomeStatsDashboardItem, HomeDashboardItem {
	@Override
	public HomeMenuEntry getModel() {
		return new HomeMenuEntry("link_melveto", T.menu.linkMelveto, R.drawable.icon_my_garage, this);
	}

	@Override
	public int getId() {
		return DashboardItem.Item.MelveToCvp.getId();
	}

	@Override
	public boolean isCollapsed() {
		// Collapsed whenever enabled, because both read the same flag.
		return AppConfig.isFeatureEnabled(FeatureEnum.MelveToLubesCVP);
	}

	@Override
	public boolean isEnabled() {
		return AppConfig.isFeatureEnabled(FeatureEnum.MelveToLubesCVP);
	}

	@Override
	public String getName() {
		return "My Garage";
	}

	@Override
	public void onHomeAttached(HomeActivity activity) {
		SsoNavigation.openMyGarage(activity);
	}

	/**
	 * Deep links routed to this entry do nothing.
	 */
	@Override
	public void handleDeepLink(HomeActivity activity, DeepLinking deepLinking) {}

	@Override
	public DashboardCardFragment getCardModel() {
		return new MelveToCard();
	}

	@Override
	public void bindToHome(HomeActivity activity) {
		SsoNavigation.openMyGarage(activity);
	}
}
