/*
 * Dashboard item that an activity can show: it reports a priority, visibility, title and icon
 * resource, and is bound to a base activity.
 */
package app.dashboard;

import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.cynovia.common.ui.BaseActivity;

public interface ActivityDashboardItem extends DashboardItem
{

    int getPriority();

    boolean isVisible();

    String getTitle();

    void bindToActivity(BaseActivity baseActivity);

    int getIconRes();

}
