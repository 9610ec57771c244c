/*
 * Go+ item that serves as a dashboard button, a dashboard card, a menu entry and an activity
 * binding. Each of these routes runs through one launcher that takes a target screen and an
 * optional deep link. Users who are neither Lion-eligible nor Lion-visible get the tutorial
 * activity, and only while the feature toggle is on. Everyone else gets SSO service access with
 * the Loyalty service type and the same target screen. Enabled, visible and collapsed all follow
 * the same toggle. The title depends on the login state and on eligibility.
 */
package dashboard.menu;

import android.content.Intent;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.loyalty.lion.tutorial.GoPlusScreenFlow;
import com.telnono.motoristphoenix.ui.loyalty.lion.tutorial.LionTutorialActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import app.dashboard.ActivityDashboardItem;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;
import app.dashboard2.FeatureToggle;
import app.dashboard3.DashboardCardFragment;
import app.dashboard3.LionDashboardCard;
import loyalty.lion2.LionLoyaltyBusiness;
import loyalty.lion2.LoginState;

public final class GoPlusMenuItem implements HomeDashboardItem, ActivityDashboardItem, HomeStatsDashboardItem{

    /**
     * Differs from the digital card launcher in two ways. The scan-card event is sent on every
     * tutorial launch, tagged with the CVP button context. The target screen comes from the caller
     * instead of being fixed. When the user is neither eligible nor visible and the toggle is off,
     * nothing is launched.
     */
    private static void launchGoPlusFlow(BaseActivity activity, GoPlusScreenFlow goPlusScreenType, DeepLinking deepLink){
        if(!LionLoyaltyBusiness.getInstance().isLionEligibleForCurrentAccount() && !LionLoyaltyBusiness.getInstance().isLionLoyaltyVisible()){
            if(FeatureToggle.isEnabled()){
                AdobeAnalyticsEvent.ScanCard.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.ScanType, AdobeCustomContextValue.CVPButton));
                int defaultScreenIndex = LionTutorialActivity.DEFAULT_SCREEN_INDEX;
                Intent intent = new Intent(activity, LionTutorialActivity.class);
                intent.putExtra("nextScreen", goPlusScreenType);
                intent.putExtra("deepLinkingArg", deepLink);
                activity.startActivity(intent);
            }
        }else{
            SsoServiceAccessActivity.startWithFlow(activity, SsoBusiness.ServiceType.Loyalty, goPlusScreenType);
        }
    }

    @Override
    public boolean isEnabled() {
        return FeatureToggle.isEnabled();
    }

    @Override
    public void handleDeepLink(HomeActivity activity, DeepLinking deepLink) {
        // Every handled type opens the landing page. GoPlusLanding passes no deep link, while
        // GoPlusAllMB, GoPlusReward and GoPlusTrx forward theirs to the tutorial intent. Any other
        // type falls through the switch and does nothing. A null deepLink throws at getType.
        switch (deepLink.getType()){
            case GoPlusLanding:
                launchGoPlusFlow(activity, GoPlusScreenFlow.GOPLUS_LANDING_PAGE, null);
                break;
            case GoPlusAllMB:
            case GoPlusReward:
            case GoPlusTrx:
                launchGoPlusFlow(activity, GoPlusScreenFlow.GOPLUS_LANDING_PAGE, deepLink);
                break;
        }
    }

    @Override
    public boolean isVisible() {
        return FeatureToggle.isEnabled();
    }

    @Override
    public String getTitle() {
        // The main button reads "Go+" only for a logged-in user who is not yet eligible. A
        // logged-out user, or an eligible one, sees the join label.
        if (LoginState.isLoggedIn() && !LionLoyaltyBusiness.getInstance().isLionEligibleForCurrentAccount()) {
            return T.dashboard.mainButtonGoPlus;
        } else {
            return T.dashboard.mainButtonGoPlusJoin;
        }
    }

    @Override
    public boolean isCollapsed() {
        return FeatureToggle.isEnabled();
    }

    /**
     * The analytics event is sent before launching here, but after launching in bindToHome. Both
     * paths target the landing page.
     */
    @Override
    public void onHomeAttached(HomeActivity activity) {
        GAEvent.GoPlusEnterViaDashboardCard.send();
        launchGoPlusFlow(activity, GoPlusScreenFlow.GOPLUS_LANDING_PAGE, null);
    }

    /**
     * Binding from a generic activity opens the loyalty card screen rather than the landing page.
     */
    @Override
    public void bindToActivity(BaseActivity activity) {
        launchGoPlusFlow(activity, GoPlusScreenFlow.GOPLUS_LOYALTY_CARD, null);
    }

    @Override
    public void bindToHome(HomeActivity activity) {
        launchGoPlusFlow(activity, GoPlusScreenFlow.GOPLUS_LANDING_PAGE, null);
        GAEvent.GoPlusEnterViaDashboardCard.send();
    }

    @Override
    public int getPriority() {
        return R.color.white;
    }

    @Override
    public String getName() {
        return "Go+";
    }

    @Override
    public HomeMenuEntry getModel() {
        return new HomeMenuEntry("link_lion", T.menu.linkLion, R.drawable.icon_menu_go_plus, this);
    }

    @Override
    public int getId() {
        return DashboardItem.Item.LoyaltyGoPlus.getId();
    }

    /**
     * Returns a new card fragment on each call.
     */
    @Override
    public DashboardCardFragment getCardModel() {
        return new LionDashboardCard();
    }

    @Override
    public int getIconRes() {
        return R.color.dark_blue;
    }
}
