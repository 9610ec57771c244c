/*
 * Exposes the feedback feature as a menu entry and dashboard card. isTellShellEnabled needs the
 * TellShell flag, a feedback config and isEitherEnabled on that config, and openTellShell picks a
 * screen from the same config. Home binding, menu taps and deep links all end in openTellShell.
 * Deep links check isTellShellEnabled first, and menu taps send a click event first.
 */
package dashboard.menu;

import android.content.Intent;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.tellshell.MotoristTellShellActivity;
import com.telnono.motoristphoenix.ui.tellshell.appfeedback.MotoristAppFeedbackActivity;
import com.telnono.motoristphoenix.ui.tellshell.loyaltyfeedback.LoyaltyFeedbackActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.tellshell.stationfeedback.StationFeedbackWebActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import app.dashboard3.DashboardCardFragment;
import app.dashboard3.TellShellCard;
import config.AppConfig;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;

public final class TellShellMenuItem implements HomeStatsDashboardItem, HomeDashboardItem {

    @Override
    public HomeMenuEntry getModel() {
        return new HomeMenuEntry("link_tell_shell", T.menu.linkTellShell, R.drawable.icon_tellshell_menu, this);
    }

    @Override
    public int getId() {
        return DashboardItem.Item.TellShell.getId();
    }

    @Override
    public boolean isCollapsed() {
        // Delegates to isEnabled, so collapsed and enabled always agree.
        return isEnabled();
    }

    @Override
    public boolean isEnabled() {
        return isTellShellEnabled();
    }

    @Override
    public String getName() {
        return "Tell Shell";
    }

    @Override
    public DashboardCardFragment getCardModel() {
        return new TellShellCard();
    }

    @Override
    public void bindToHome(HomeActivity activity) {
        openTellShell(activity);
    }

    @Override
    public void onHomeAttached(HomeActivity activity) {
        GAEvent.MenuTellShellClickItem.send();
        openTellShell(activity);
    }

    @Override
    public void handleDeepLink(HomeActivity activity, DeepLinking deepLinking) {
        if (isTellShellEnabled()) {
            openTellShell(activity);
        }
    }

    // Opens the overview when several feedback types are enabled, otherwise the single enabled one.
    public static void openTellShell(HomeActivity activity) {
        // Without a feedback config nothing opens and no message is shown.
        if (AppConfig.getConfig().getTellShellConfig() == null) {
            return;
        }
        // The check order sets precedence among single types: app feedback over station, and
        // station over loyalty. If none of the four checks pass, the method returns without
        // opening anything.
        if (AppConfig.getConfig().getTellShellConfig().isAtLeastTwoEnabled()) {
            Intent intent = new Intent(activity, MotoristTellShellActivity.class);
            activity.startActivity(intent);
        } else if (AppConfig.getConfig().getTellShellConfig().isApplicationFeedback()) {
            Intent intent = new Intent(activity, MotoristAppFeedbackActivity.class);
            activity.startActivity(intent);
        } else if (AppConfig.getConfig().getTellShellConfig().isStationFeedback()) {
            Intent intent = new Intent(activity, StationFeedbackWebActivity.class);
            activity.startActivity(intent);
        } else if (AppConfig.getConfig().getTellShellConfig().isLoyaltyFeedback()) {
            // Loyalty feedback starts through its own launch helper rather than an Intent built
            // here.
            LoyaltyFeedbackActivity.launch(activity);
        }
    }

    public boolean isTellShellEnabled() {
        // Short-circuit order means the config getter is read only when the flag is on, and
        // isEitherEnabled is called only when the config exists, so a missing config yields false.
        return AppConfig.isFeatureEnabled(FeatureEnum.TellShell) && AppConfig.getConfig().getTellShellConfig() != null && AppConfig.getConfig().getTellShellConfig().isEitherEnabled();
    }

}
