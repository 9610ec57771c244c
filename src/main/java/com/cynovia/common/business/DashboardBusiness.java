/*
 * Keeps one shared DashboardOrderDao and turns a stored or received dashboard order into the form
 * the app uses. Duplicate cards are removed, the rest are sorted by DashboardCardComparator, and
 * the result is published in AppConfig.dashboardOrder.
 */
package com.cynovia.common.business;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.dashboard.DashboardOrderDao;
import com.cynovia.common.model.global.dashboard.DashboardOrder;
import com.cynovia.common.util.DashboardCardComparator;
import config.AppConfig;

import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedHashSet;

@Instrumented
public final class DashboardBusiness
{

    public static final int defaultIndex;
    private static final DashboardOrderDao dashboardOrderDao;

    // Assigned in a static block so that reading defaultIndex initialises the class
    static
    {
        defaultIndex = 0;
        dashboardOrderDao = new DashboardOrderDao();
    }

    public DashboardBusiness()
    {
    }

    /**
     * Shared with SaveDashboardOrderTask, which writes through this same DAO.
     */
    static DashboardOrderDao getDashboardOrderDao()
    {
        return dashboardOrderDao;
    }

    public static void loadOrder()
        throws SQLException
    {
        // With no stored row the result stays null, which clears AppConfig.dashboardOrder.
        DashboardOrder dashboardOrder = dashboardOrderDao.selectFirst();
        DashboardOrder result = dashboardOrder;
        if (dashboardOrder != null)
        {
            dashboardOrder.setCards(new LinkedHashSet(dashboardOrder.getCards()));
            Collections.sort(dashboardOrder.getCards(), new DashboardCardComparator());
            result = dashboardOrder;
        }
        AppConfig.dashboardOrder = result;
    }

    static void sortCards(DashboardOrder dashboardOrder)
    {
        // Passing the cards through a LinkedHashSet drops duplicates and keeps each first
        // occurrence before sorting. The order passed in must be non-null.
        dashboardOrder.setCards(new LinkedHashSet(dashboardOrder.getCards()));
        Collections.sort(dashboardOrder.getCards(), new DashboardCardComparator());
    }

}
