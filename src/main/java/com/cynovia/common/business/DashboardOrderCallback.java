/*
 * Handles the dashboard cards response on the background side. An order with cards is deduplicated
 * and sorted, published to AppConfig.dashboardOrder and saved through SaveDashboardOrderTask; an
 * empty one is dropped.
 */
package com.cynovia.common.business;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.model.global.dashboard.DashboardCard;
import com.cynovia.common.model.global.dashboard.DashboardOrder;
import config.AppConfig;
import request.AsyncRequestListener;

import java.sql.SQLException;

final class DashboardOrderCallback
    extends AsyncRequestListener
{

    DashboardOrderCallback()
    {
    }

    @Override
    public final Object onSuccessBackground(Object body, Boolean isRefresh)
        throws SQLException
    {
        DashboardOrder dashboardOrder = (DashboardOrder)body;
        // An empty card list returns null and leaves both AppConfig.dashboardOrder and the
        // database untouched.
        if (dashboardOrder.getCards().isEmpty())
        {
            dashboardOrder = null;
        } else
        {
            DashboardBusiness.sortCards(dashboardOrder);
            // The order is published before the save starts, so it is visible while the database
            // write is still running.
            AppConfig.dashboardOrder = dashboardOrder;
            for (DashboardCard dashboardCard : dashboardOrder.getCards())
            {
                dashboardCard.toString();
            }

            AsyncTaskInstrumentation.execute(new SaveDashboardOrderTask(dashboardOrder), new Void[0]);
        }
        return dashboardOrder;
    }

    @Override
    public final void onSuccessUi(Object result)
    {
        result = (DashboardOrder)result;
    }
}
