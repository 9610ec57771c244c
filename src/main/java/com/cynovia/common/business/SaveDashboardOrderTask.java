/*
 * Replaces the stored dashboard order through the shared DashboardOrderDao with
 * cleanAndInsertCascade, then publishes the same order in AppConfig.dashboardOrder. It takes no
 * callback and returns null.
 */
package com.cynovia.common.business;

import com.cynovia.common.model.global.dashboard.DashboardOrder;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;

import java.sql.SQLException;

final class SaveDashboardOrderTask extends DatabaseTask
{

    final DashboardOrder order;

    SaveDashboardOrderTask(DashboardOrder dashboardOrder)
    {
        super(null);
        order = dashboardOrder;
    }

    @Override
    protected final Object dbOperation(Object params[])
        throws SQLException
    {
        params = (Void[])params;
        DashboardBusiness.getDashboardOrderDao().cleanAndInsertCascade(order, true);
        AppConfig.dashboardOrder = order;
        return null;
    }
}
