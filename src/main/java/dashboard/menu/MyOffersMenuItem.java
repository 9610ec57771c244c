/*
 * Exposes the offers feature as a menu entry and dashboard card. Visibility comes from
 * isOffersEnabled, which ORs several flags together, with Smiles overriding all of them. The
 * ObveNexV2 flag picks between the container screen and the older offers screen on every
 * navigation path. Deep links for loyalty offers also depend on whether a loyalty user is signed
 * in.
 */
package dashboard.menu;

import android.content.Intent;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview.MyOffersContainerActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import app.dashboard3.DashboardCardFragment;
import config.AppConfig;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.FeatureToggle;
import app.dashboard2.HomeMenuEntry;
import app.myoffers.MyOffersDashboardCard;

/**
 * Offers entry; the card and screen variant follow ObveNexV2, while visibility follows several
 * flags.
 */
public final class MyOffersMenuItem implements HomeStatsDashboardItem, HomeDashboardItem {
	@Override
	public HomeMenuEntry getModel() {
		return new HomeMenuEntry("link_my_offers", T.menu.linkMyOffers, R.drawable.icon_my_offers, this);
	}

	@Override
	public int getId() {
		return DashboardItem.Item.MyOffers.getId();
	}

	@Override
	public boolean isCollapsed() {
		// Collapsed and enabled share one check, so the entry is collapsed exactly when it is
		// shown.
		return isOffersEnabled();
	}

	@Override
	public boolean isEnabled() {
		return isOffersEnabled();
	}

	@Override
	public String getName() {
		return "My Offers";
	}

	@Override
	public DashboardCardFragment getCardModel() {
		// The V2 card is used whenever ObveNexV2 is on, even if the older offer flags are also
		// on.
		if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2)) {
			return new MyOffersDashboardCard();
		}
		return new MyOffersDashboardCard();
	}

	@Override
	public void bindToHome(HomeActivity activity) {
		// Home binding opens the screen directly; onHomeAttached below does the same after sending
		// the menu click event.
		if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2)) {
			activity.startActivity(new Intent(activity, MyOffersContainerActivity.class));
		} else {
			activity.startActivity(new Intent(activity, MyOffersActivity.class));
		}
	}

	@Override
	public void onHomeAttached(HomeActivity activity) {
		GAEvent.MenuMyOffersClickItem.send();
		if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2)) {
			activity.startActivity(new Intent(activity, MyOffersContainerActivity.class));
		} else {
			activity.startActivity(new Intent(activity, MyOffersActivity.class));
		}
	}

	@Override
	public void handleDeepLink(HomeActivity activity, DeepLinking deepLinking) {
		// Only the two offer-details link types act; any other type matches no case and nothing
		// opens.
		switch (deepLinking.getType()) {
			case LoyaltyOfferDetails:
				// When loyalty offers are off in config, a loyalty link is dropped without any
				// message, even for a signed-in user.
				if (AppConfig.getConfig().isSolLoyaltyOffersEnabled()) {
					if (MotoristConfig.solUser != null) {//If user already logged in, then show offers Overview activity.
						openOffers(activity, deepLinking);
					} else {
						//If not logged in, show the authentication screen.
						Intent intent = new Intent(activity, AuthenticationActivity.class);
						// The link is passed on to the authentication screen under the same extra
						// key the offers screens use.
						intent.putExtra("DeepLinking", deepLinking);
						activity.startActivity(intent);
					}
				}
				break;
			// Shop offer links need neither sign-in nor the loyalty offers config setting.
			case ShopOfferDetails:
				openOffers(activity, deepLinking);
				break;
		}
	}

	private static void openOffers(HomeActivity activity, DeepLinking deepLinking) {
		if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2)) {
			Intent intent = new Intent(activity, MyOffersContainerActivity.class);
			// The container screen gets the extra only when a link exists; the older screen always
			// gets the key, possibly holding null.
			if (deepLinking != null) {
				intent.putExtra("DeepLinking", deepLinking);
			}
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, MyOffersActivity.class);
			intent.putExtra("DeepLinking", deepLinking);
			activity.startActivity(intent);
		}
	}

	// Offers are never shown while Smiles is enabled.
	private static boolean isOffersEnabled() {
		// Example: with Smiles off, ObveNex, ObveNexV2 and the toggle off, SOL_NL on and loyalty
		// offers enabled in config, the last step yields true. With Smiles on, every other flag is
		// ignored and the result is false.
		boolean enabled;
		if (AppConfig.isFeatureEnabled(FeatureEnum.Smiles)) {
			enabled = false;
		} else {
			enabled = AppConfig.isFeatureEnabled(FeatureEnum.ObveNex);
			enabled = enabled || AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2);
			enabled = enabled || FeatureToggle.isEnabled();
			// Grouping: either SOL flag must be on and, in addition, loyalty offers must be
			// enabled in config, because && binds tighter than ||.
			enabled = enabled || (AppConfig.isFeatureEnabled(FeatureEnum.SOL) || AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) && AppConfig.getConfig().isSolLoyaltyOffersEnabled();
		}
		return enabled;
	}

}
