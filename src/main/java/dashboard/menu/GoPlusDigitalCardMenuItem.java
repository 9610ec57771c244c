/*
 * Menu item that opens the Go+ digital loyalty card. Deep links and home attach both go through
 * one launcher. The launcher sends users who are neither Lion-eligible nor Lion-visible into the
 * tutorial flow, and only while the feature toggle is on. Everyone else goes through SSO service
 * access to the loyalty card flow. The scan-card analytics event fires only on the tutorial path,
 * and only when the stored preference says the tutorial has not been shown.
 */
package dashboard.menu;

import android.content.Intent;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionPreferencesDataSource;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.loyalty.lion.tutorial.GoPlusScreenFlow;
import com.telnono.motoristphoenix.ui.loyalty.lion.tutorial.LionTutorialActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.sitibv.motorist.R;

import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;
import app.dashboard2.FeatureToggle;
import tasks.LoadTutorialShownTask;
import loyalty.lion2.LionLoyaltyBusiness;

public final class GoPlusDigitalCardMenuItem implements HomeStatsDashboardItem {

    /**
     * The branch depends on two checks on the LionLoyaltyBusiness singleton. If either the account
     * is eligible or loyalty is visible, the user goes to SSO access, and the feature toggle is
     * ignored there. If both are false and the toggle is off, nothing happens at all.
     */
    private static void launchGoPlusCard(HomeActivity activity, DeepLinking deepLink){

        if(!LionLoyaltyBusiness.getInstance().isLionEligibleForCurrentAccount() && !LionLoyaltyBusiness.getInstance().isLionLoyaltyVisible()){
            if(FeatureToggle.isEnabled()){
                // The preference read is synchronous, and its data is cast to boolean. That
                // unboxing needs a non-null Boolean, or it throws NullPointerException. The event
                // fires only when the value is false, meaning the tutorial has not been shown.
                if(!(boolean)new LoadTutorialShownTask(new LionPreferencesDataSource()).getPreference().getData()) {
                    AdobeAnalyticsEvent.ScanCard.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.ScanType, AdobeCustomContextValue.Dashboard));
                }
                int defaultScreenIndex = LionTutorialActivity.DEFAULT_SCREEN_INDEX;
                Intent intent = new Intent(activity, LionTutorialActivity.class);
                // Whatever screen the tutorial is left on, the next screen is fixed to the loyalty
                // card. The deep link is passed through as-is, and it is null when this runs from
                // onHomeAttached.
                intent.putExtra("nextScreen", GoPlusScreenFlow.GOPLUS_LOYALTY_CARD);
                intent.putExtra("deepLinkingArg", deepLink);
                activity.startActivity(intent);
            }
        }else{
            SsoServiceAccessActivity.startWithFlow(activity, SsoBusiness.ServiceType.Loyalty, GoPlusScreenFlow.GOPLUS_LOYALTY_CARD);
        }


    }

    /**
     * Collapsed follows only the feature toggle, not the eligibility checks that decide where a
     * tap leads.
     */
    @Override
    public boolean isCollapsed() {
        return FeatureToggle.isEnabled();
    }

    @Override
    public void handleDeepLink(HomeActivity activity, DeepLinking deepLink) {
        launchGoPlusCard(activity, deepLink);
    }

    @Override
    public String getName() {
        return "Go+ digital card";
    }

    @Override
    public HomeMenuEntry getModel() {
        return new HomeMenuEntry("link_lion_pullupbar", T.menu.linkLionPullUpBar, R.drawable.menu_groplus_digital_card, this);
    }

    @Override
    public int getId() {
        return DashboardItem.Item.LoyaltyGoPlusDigitalCard.getId();
    }

    /**
     * A menu tap has no deep link, so null is passed through to the tutorial intent.
     */
    @Override
    public void onHomeAttached(HomeActivity activity) {
        launchGoPlusCard(activity, null);
    }

}
