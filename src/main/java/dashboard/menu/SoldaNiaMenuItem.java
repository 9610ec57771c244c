/*
 * Exposes the drive feature as a menu entry and dashboard card gated by the SoldaNia flag. Home
 * binding and menu taps go through openHsseMessage, which opens the HSSE message screen only when
 * the Soldania config exists and otherwise shows the unknown error alert. Deep links are routed by
 * type. Drive challenges need an SSO-linked user or a stored account, activation links go to
 * SsoNavigator, and new-route links need only the config.
 */
package dashboard.menu;

import android.content.Intent;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.soldania.home.SoldaniaActivity;
import com.telnono.motoristphoenix.ui.soldania.tutorial.SoldaniaHSSEMessageActivity;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import app.dashboard3.DashboardCardFragment;
import app.dashboard3.SoldaNiaCard;
import config.AppConfig;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;
import app.station.SsoNavigator;

/**
 * Shell Drive entry; all routes need Soldania config, or the user sees a generic error.
 */
public final class SoldaNiaMenuItem implements HomeDashboardItem, HomeStatsDashboardItem {
    @Override
    public HomeMenuEntry getModel() {
        return new HomeMenuEntry("shell_drive_side_menu", T.driveDashboard.soldaNiaSideMenu, R.drawable.icon_drive, this);
    }

    @Override
    public int getId() {
        return DashboardItem.Item.SoldaNia.getId();
    }

    @Override
    public boolean isCollapsed() {
        // Collapsed and enabled read the same flag.
        return isEnabled();
    }

    @Override
    public boolean isEnabled() {
        return AppConfig.isFeatureEnabled(FeatureEnum.SoldaNia);
    }

    @Override
    public String getName() {
        return "Shell Drive";
    }

    @Override
    public DashboardCardFragment getCardModel() {
        return new SoldaNiaCard();
    }

    @Override
    public void bindToHome(HomeActivity activity) {
        openHsseMessage(activity);
    }

    @Override
    public void onHomeAttached(HomeActivity activity) {
        // Adds the click event and is otherwise identical to bindToHome.
        GAEvent.MenuSoldaniaClickItem.send();
        openHsseMessage(activity);
    }

    private static void openHsseMessage(HomeActivity activity) {
        // A missing Soldania config shows the unknown error alert instead of opening the screen.
        if (AppConfig.getConfig().getSoldania() != null) {
            Intent intent = new Intent(activity, SoldaniaHSSEMessageActivity.class);
            activity.startActivity(intent);
        } else {
            DialogUtils.showMessage(activity, T.generalAlerts.textAlertUnknownError);
        }
    }

    @Override
    public void handleDeepLink(HomeActivity activity, DeepLinking deepLinking) {
        // With the flag off, every deep link type is ignored.
        if (!isEnabled()) {
            return;
        }
        // Link types not listed below match no case and do nothing.
        switch (deepLinking.getType()) {
            case DriveChallenge:
                ISsoService isSsoService = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive);
                // Because && binds tighter than ||, either both SSO checks pass or a stored
                // account and authorization are both present. Example: with the service enabled
                // but not activated in SSO, and an account and authorization set, the main screen
                // still opens.
                if (isSsoService.isEnabledInDynamo() && isSsoService.isActivatedInSso()
                        || (AppConfig.getAccount() != null && AppConfig.getAuthorization() != null)) {
                    SoldaniaActivity.start(activity, deepLinking);
                } else {
                    // Users who pass neither test get the HSSE message route instead, which itself
                    // falls back to the error alert when config is missing.
                    openHsseMessage(activity);
                }
                break;
            case SoldaNiaFromActivation:
                // Navigation after activation is left entirely to SsoNavigator, with null as its
                // second argument.
                SsoNavigator.navigateAfterSso(activity, null);
                break;
            case SoldaniaNewRoute:
                // Unlike the challenge case, this starts the main screen without the SSO checks
                // and needs only the config.
                if (AppConfig.getConfig().getSoldania() != null) {
                    SoldaniaActivity.start(activity, deepLinking);
                } else {
                    DialogUtils.showMessage(activity, T.generalAlerts.textAlertUnknownError);
                }
                break;
        }
    }

}
