/*
 * Shared base for the configurable HTML5 dashboard items. Subclasses provide two things, a
 * container and a feature flag. From these the base derives the menu title, the enabled and
 * collapsed state, and how a tap or deep link opens GenericHtmlActivity. Each method calls
 * getHtmlContainer again rather than keeping the result, so each call reads the container afresh.
 * A missing container shows an error toast on tap, and a missing network connection shows an alert
 * dialog instead of opening the page.
 */
package dashboard.menu;

import android.content.Intent;
import android.widget.Toast;

import com.telnono.motoristphoenix.ui.generichtmlcontainer.GenericHtmlActivity;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.HtmlContainer;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import app.dashboard2.HomeMenuEntry;
import app.dashboard3.DashboardCardFragment;
import app.dashboard3.HtmlDashboardCard;

import util.StringUtils;

import app.ui.util.NetworkMonitor;

import config.AppConfig;

public abstract class Html5ContainerMenuItem implements HomeStatsDashboardItem, HomeDashboardItem {
    @Override
    public final void handleDeepLink(HomeActivity activity, DeepLinking deepLink) {
        // The deep link path checks the feature flag and skips a missing container, so only a
        // non-null container reaches openHtmlContainer.
        if (isFeatureEnabled() && getHtmlContainer() != null) {
            openHtmlContainer(activity, getHtmlContainer());
        }
    }

    @Override
    public final HomeMenuEntry getModel() {
        // Without a container, the title falls back to the enum constant name. For example,
        // Html5BoxA shows "Html5BoxA" when the config has no container A.
        final String title = getHtmlContainer() != null ? getHtmlContainer().getTitle() : getFeature().name();
        return new HomeMenuEntry("html5_box", title, R.drawable.icon_html_card, this);
    }

    @Override
    public final void onHomeAttached(final HomeActivity activity) {
        // The analytics label joins the market's ISO label and the title with a "+". With the same
        // fallback as the menu title, an "NL" market with no container gives "NL+Html5BoxA". The
        // event is sent before the null check, so failed taps are counted too.
        GAEvent.MenuHtml5ContainerClickItem.send(StringUtils.format("%s+%s", AppConfig.currentMarket.getISODisplayLabel(), getHtmlContainer() != null ? getHtmlContainer().getTitle() : getFeature().name()));
        if (getHtmlContainer() == null) {
            Toast.makeText(activity, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG).show();
        } else {
            openHtmlContainer(activity, getHtmlContainer());
        }
    }

    /**
     * Same as onHomeAttached, but with no analytics event and no feature-flag check.
     */
    @Override
    public final void bindToHome(final HomeActivity activity) {
        if (getHtmlContainer() == null) {
            Toast.makeText(activity, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG).show();
        } else {
            openHtmlContainer(activity, getHtmlContainer());
        }
    }

    @Override
    public final boolean isEnabled() {
        return isFeatureEnabled();
    }

    private boolean isFeatureEnabled() {
        return AppConfig.isFeatureEnabled(getFeature());
    }

    /**
     * The network check happens only here, at open time. Offline users get a single-button alert,
     * and no activity starts. The container must be non-null; every caller checks this first.
     */
    private static void openHtmlContainer(HomeActivity activity, HtmlContainer container) {
        if (NetworkMonitor.isConnected()) {
            String title = container.getTitle();
            String url = container.getUrl();
            String interceptUrl = container.getInterceptUrl();
            boolean hasHeader = container.hasHeader();
            int defaultTabIndex = GenericHtmlActivity.NONE;

            Intent intent = new Intent(activity, GenericHtmlActivity.class);
            // GenericHtmlActivity reads these four keys, so renaming any of them here breaks the
            // page it opens.
            intent.putExtra("title_key", title);
            intent.putExtra("content_key", url);
            intent.putExtra("intercept_url", interceptUrl);
            intent.putExtra("has_header", hasHeader);
            activity.startActivity(intent);
        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setMessage(T.generalAlerts.alertNoInternet);
            builder.setTitle(T.generalAlerts.alertNoInternetTitle);
            builder.setPositiveButton(T.generalAlerts.alertButtonOk);
            builder.show();
        }
    }

    public abstract HtmlContainer getHtmlContainer();

    public abstract FeatureEnum getFeature();

    /**
     * Collapsed mirrors the feature flag, the same value as isEnabled.
     */
    @Override
    public final boolean isCollapsed() {
        return isFeatureEnabled();
    }

    /**
     * Returns a new card fragment on each call.
     */
    @Override
    public final DashboardCardFragment getCardModel() {
        return new HtmlDashboardCard();
    }



}
