/*
 * Exposes the 360-video feature as a home menu entry and dashboard card, both shown only while the
 * Cylero feature flag is on. Menu taps and home binding both go through openCylero. It checks that
 * the device can play high-resolution encodings, then hands an ExperienceListNavigator to
 * ExperienceLoader, and the loaded result decides the next screen. Deep links skip the loader and
 * open the experience list with the link attached.
 */
package dashboard.menu;

import android.content.Intent;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.cylero.view.MsExperienceListActivity;
import com.telnono.motoristphoenix.ui.cylero.util.MsUiUtil;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import app.dashboard3.DashboardCardFragment;
import config.AppConfig;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import experiences.ExperienceLoader;
import app.dashboard2.HomeMenuEntry;
import app.syvirix.CyleroDashboardCard;
import app.video.VideoFileUtil;

/**
 * Dashboard and menu entry for the 360 videos, gated by the Cylero flag.
 */
public final class CyleroMenuItem implements HomeStatsDashboardItem, HomeDashboardItem {
	@Override
	public HomeMenuEntry getModel() {
		return new HomeMenuEntry("motor_sports", T.motorsportaDashboard.menu, R.drawable.icon_menu_360, this);
	}

	@Override
	public int getId() {
		return DashboardItem.Item.CyleRo.getId();
	}

	@Override
	public boolean isCollapsed() {
		// Collapsed state mirrors the feature flag, so the entry is collapsed exactly when it is
		// enabled.
		return isMotorSportEnabled();
	}

	@Override
	public boolean isEnabled() {
		return isMotorSportEnabled();
	}

	@Override
	public String getName() {
		return "360 Videos";
	}

	@Override
	public DashboardCardFragment getCardModel() {
		return new CyleroDashboardCard();
	}

	@Override
	public void bindToHome(HomeActivity activity) {
		openCylero(activity);
	}

	@Override
	public void onHomeAttached(HomeActivity activity) {
		// Same route as bindToHome, but the menu click analytics event is sent first.
		GAEvent.MenuMotorsportClickItem.send();
		openCylero(activity);
	}

	@Override
	public void handleDeepLink(HomeActivity activity, DeepLinking deepLinking) {
		// Deep links open the list directly, after the same feature flag and encoding checks as the menu.
		if (!isMotorSportEnabled()) {
			return;
		}
		if (!VideoFileUtil.isHighResEncodingSupported(activity)) {
			MsUiUtil.showNotSupportedDialog(activity);
			return;
		}
		Intent intent = new Intent(activity, MsExperienceListActivity.class);
		// The list screen gets the link under the "DeepLinking" key; the loader route in
		// ExperienceListNavigator puts null under the same key.
		intent.putExtra("DeepLinking", deepLinking);
		activity.startActivity(intent);
	}

	private boolean isMotorSportEnabled() {
		return AppConfig.isFeatureEnabled(FeatureEnum.Cylero);
	}

	/**
	 * Devices without high-resolution support get a dialog and never reach the loader, so no
	 * experiences are fetched for them.
	 */
	private static void openCylero(HomeActivity activity) {
		if (VideoFileUtil.isHighResEncodingSupported(activity)) {
			ExperienceLoader.load(new ExperienceListNavigator(activity));
		} else {
			MsUiUtil.showNotSupportedDialog(activity);
		}
	}
}
