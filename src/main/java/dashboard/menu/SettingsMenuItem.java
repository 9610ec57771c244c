/*
 * Provides the settings menu entry, which is always collapsed and has no dashboard card. Tapping
 * it opens the SSO settings screen for the "General" set when SSO is enabled, and the plain
 * settings screen otherwise. Deep links are ignored.
 */
package dashboard.menu;

import android.content.Intent;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.settings.SettingsActivity;
import com.telnono.motoristphoenix.ui.sso.view.SolsaLinActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.sitibv.motorist.R;

import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;

public final class SettingsMenuItem implements HomeStatsDashboardItem {
	@Override
	public HomeMenuEntry getModel() {
		return new HomeMenuEntry("link_settings", T.menu.linkSettings, R.drawable.icon_menu_settings, this);
	}

	@Override
	public int getId() {
		return DashboardItem.Item.Settings.getId();
	}

	@Override
	public boolean isCollapsed() {
		return true;
	}

	@Override
	public String getName() {
		return "Settings";
	}

	@Override
	public void onHomeAttached(HomeActivity activity) {
		if (SsoBusiness.getInstance().isSsoEnabled()) {
			Intent intent = new Intent(activity, SolsaLinActivity.class);
			intent.putExtra("SETTING_SET", "General");
			// Started for a result with request code 1, so Android delivers the result back to the
			// home activity; the plain settings screen below is started without one.
			activity.startActivityForResult(intent, 1);
		} else {
			Intent intent = new Intent(activity, SettingsActivity.class);
			activity.startActivity(intent);
		}
	}

	@Override
	public void handleDeepLink(HomeActivity activity, DeepLinking deepLinking) {}
}
