/*
 * Exposes News & Products as a menu entry, a dashboard card and an activity dashboard item, all
 * gated by the NewsAndProducts flag. Menu taps, home binding and activity binding each start
 * MotoristNewsAndPromotionsActivity and differ only in the analytics call made before it. Deep
 * links open that screen with the link attached.
 */
package dashboard.menu;

import android.content.Intent;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.newsandpromotions.MotoristNewsAndPromotionsActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.sitibv.motorist.R;

import analytics2.AnalyticsTracker;
import app.dashboard3.DashboardCardFragment;
import config.AppConfig;
import app.dashboard.ActivityDashboardItem;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;
import app.news3.NewsCardView;

public final class NewsMenuItem implements HomeDashboardItem, HomeStatsDashboardItem, ActivityDashboardItem {
	@Override
	public HomeMenuEntry getModel() {
		// The badge count is read once, when the entry is built, so an entry built earlier keeps
		// its old count until getModel is called again.
		return new HomeMenuEntry(T.menu.linkNewsProducts, this, BadgeIcon.NewsAndPromotions.getCount());
	}

	@Override
	public int getId() {
		return DashboardItem.Item.NewsAndProducts.getId();
	}

	@Override
	public boolean isCollapsed() {
		return isNewsEnabled();
	}

	@Override
	public boolean isEnabled() {
		return isNewsEnabled();
	}

	@Override
	public String getName() {
		return "News & Products";
	}

	@Override
	public DashboardCardFragment getCardModel() {
		return new NewsCardView();
	}

	@Override
	public void bindToActivity(BaseActivity activity) {
		// Activity binding tracks the banner screen view; home binding sends nothing, and the menu
		// tap sends a click event instead.
		AnalyticsTracker.getInstance().trackScreen(GAScreen.NewsAndProductsBanner);
		MotoristNewsAndPromotionsActivity.start(activity);
	}

	@Override
	public void bindToHome(HomeActivity activity) {
		MotoristNewsAndPromotionsActivity.start(activity);
	}

	@Override
	public void onHomeAttached(HomeActivity activity) {
		GAEvent.MenuNewsAndProductsClickItem.send();
		MotoristNewsAndPromotionsActivity.start(activity);
	}

	@Override
	public void handleDeepLink(HomeActivity activity, DeepLinking deepLinking) {
		// Unlike isVisible and isEnabled, this path does not check the feature flag before opening
		// the screen.
		Intent intent = new Intent(activity, MotoristNewsAndPromotionsActivity.class);
		intent.putExtra("DeepLinking", deepLinking);
		activity.startActivity(intent);
	}

	@Override
	public String getTitle() {
		return T.menu.linkNewsProducts;
	}

	@Override
	public int getIconRes() {
		return R.color.yellow;
	}

	@Override
	public int getPriority() {
		return R.color.dark_grey;
	}

	@Override
	public boolean isVisible() {
		// Visibility, enabled and collapsed state all follow the same flag through isNewsEnabled.
		return isNewsEnabled();
	}

	public boolean isNewsEnabled() {
		return AppConfig.isFeatureEnabled(FeatureEnum.NewsAndProducts);
	}
}
