/*
 * Configures the shared HTML5 container item for slot A. It supplies the slot's dashboard id, the
 * HtmlContainer read from AppConfig, and the feature flag that gates it; the base class does the
 * rest.
 */
package dashboard.menu;

import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.HtmlContainer;

import config.AppConfig;

public final class Html5BoxAMenuItem extends Html5ContainerMenuItem {

    @Override public String getName() {
        return "HTML5 Container";
    }

    @Override
    public int getId() {
        return DashboardItem.Item.Html5BoxA.getId();
    }

    @Override
    public HtmlContainer getHtmlContainer() {
        return AppConfig.getConfig().getHtmlContainerA();
    }

    @Override public FeatureEnum getFeature() {
        return FeatureEnum.Html5BoxA;
    }

}
