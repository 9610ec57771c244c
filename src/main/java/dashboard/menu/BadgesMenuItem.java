/*
 * Menu and dashboard-card item that opens the badges screen. A single availability check decides
 * three things: whether the item is enabled, whether it is collapsed, and whether deep links act.
 * Opening from the menu sends a Google Analytics click event first. The bind-to-home path opens
 * the screen with no event and no availability check. All three launch paths start BadgesActivity
 * with an intent that has no extras.
 */
package dashboard.menu;

import android.content.Intent;

import com.telnono.motoristphoenix.ui.badges.BadgesActivity;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import app.badges.BadgeRepository;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;
import app.dashboard3.BadgesDashboardCard;
import app.dashboard3.DashboardCardFragment;

import config.AppConfig;

public final class BadgesMenuItem implements HomeStatsDashboardItem, HomeDashboardItem {

    /**
     * Badges are available only when the Badges feature flag is on and an anonymous user exists
     * with badge collecting enabled. A null user gives false, so the item stays disabled until
     * that user has been loaded into AppConfig.
     */
    private static boolean isBadgesAvailable() {
        int state = BadgeRepository.STATE;
        if (AppConfig.isFeatureEnabled(FeatureEnum.Badges)) {
            RobbinsAnonymousUser anonymousUser = AppConfig.anonymousUser;
            return anonymousUser != null && anonymousUser.areCollectBadgesEnabled();
        }
        return false;
    }

    /**
     * Deep links are ignored while badges are unavailable, so a link that arrives before the
     * anonymous user loads does nothing.
     */
    @Override
    public void handleDeepLink(HomeActivity activity, DeepLinking deepLink) {
        if (isBadgesAvailable()) {
            int defaultViewIndex = BadgesActivity.DEFAULT_VIEW_INDEX;
            Intent intent = new Intent(activity, BadgesActivity.class);

            activity.startActivity(intent);
        }
    }

    /**
     * The analytics event is sent before the screen starts, so a click is recorded even if the
     * launch fails.
     */
    @Override
    public void onHomeAttached(HomeActivity activity) {
        GAEvent.MenuBadgesClickItem.send();
        int defaultViewIndex = BadgesActivity.DEFAULT_VIEW_INDEX;
        Intent intent = new Intent(activity, BadgesActivity.class);

        activity.startActivity(intent);
    }

    /**
     * This path neither checks availability nor sends the analytics event.
     */
    @Override
    public void bindToHome(final HomeActivity activity) {
        int defaultViewIndex = BadgesActivity.DEFAULT_VIEW_INDEX;
        Intent intent = new Intent(activity, BadgesActivity.class);

        activity.startActivity(intent);
    }

    @Override
    public boolean isEnabled() {
        return isBadgesAvailable();
    }

    @Override
    public String getName() {
        return "Badges";
    }

    @Override
    public HomeMenuEntry getModel() {
        return new HomeMenuEntry("link_badges", T.menu.linkBadges, R.drawable.icon_badges, this);
    }

    @Override
    public int getId() {
        return DashboardItem.Item.Badges.getId();
    }

    /**
     * Collapsed tracks availability, so the item is collapsed exactly when it is enabled.
     */
    @Override
    public boolean isCollapsed() {
        return isBadgesAvailable();
    }

    /**
     * Returns a new card fragment on each call.
     */
    @Override
    public DashboardCardFragment getCardModel() {
        return new BadgesDashboardCard();
    }

}
