/*
 * Home dashboard entry for the Smiles loyalty feature: it supplies the menu model, dashboard id
 * and card, and opens the Smiles screens from the home screen. The three entry paths, bindToHome,
 * onHomeAttached and handleDeepLink, all end in openSmilesScreen, which picks the destination from
 * MotoristConfig.solUser. Of these paths only handleDeepLink checks the Smiles feature flag
 * itself; isEnabled and isCollapsed both just return that flag.
 */
package menu;

import android.content.Intent;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.airmiles.AirMilesLoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.smiles.SmilesGiftsActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import app.dashboard3.DashboardCardFragment;
import app.dashboard3.SmilesCard;
import config.AppConfig;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;

public final class LoyaltySmilesMenuItem implements HomeDashboardItem, HomeStatsDashboardItem {
	@Override
	public HomeMenuEntry getModel() {
		return new HomeMenuEntry("link_smiles", T.menu.linkSmiles, R.drawable.icon_my_offers, this);
	}

	@Override
	public int getId() {
		return DashboardItem.Item.LoyaltySmiles.getId();
	}

	@Override
	public boolean isCollapsed() {
		return isSmilesEnabled();
	}

	@Override
	public boolean isEnabled() {
		return isSmilesEnabled();
	}

	@Override
	public String getName() {
		return "AirMiles";
	}

	@Override
	public DashboardCardFragment getCardModel() {
		return new SmilesCard();
	}

	@Override
	public void bindToHome(HomeActivity activity) {
		openSmilesScreen(activity);
	}

	@Override
	public void onHomeAttached(HomeActivity activity) {
		// The analytics event is sent before navigating; bindToHome opens the same screens without
		// sending it.
		GAEvent.MenuSmilesClickItem.send();
		openSmilesScreen(activity);
	}

	@Override
	public void handleDeepLink(HomeActivity activity, DeepLinking deepLinking) {
		// A deep link does nothing while the Smiles feature is off.
		if (isSmilesEnabled()) {
			openSmilesScreen(activity);
		}
	}

	// Logged-in users go to the gifts screen, others to the AirMiles loyalty screen.
	private static void openSmilesScreen(HomeActivity activity) {
		if (MotoristConfig.solUser != null) {
			activity.startActivity(new Intent(activity, SmilesGiftsActivity.class));
		} else {
			AirMilesLoyaltyActivity.start(activity);
		}
	}

	/**
	 * The flag is read from AppConfig on every call, so a config change shows up without a restart
	 * of this item.
	 */
	public boolean isSmilesEnabled() {
		return AppConfig.isFeatureEnabled(FeatureEnum.Smiles);
	}

}
