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
        // 0 is used as the dashboard index when nothing else is given.
        defaultIndex = 0;
        dashboardOrderDao = new DashboardOrderDao();
    }

    public DashboardBusiness()
    {
    }

    static DashboardOrderDao getDashboardOrderDao()
    {
        return dashboardOrderDao;
    }

    /**
     * Loads the first stored order into AppConfig, or null if none is stored.
     */
    public static void loadOrder()
        throws SQLException
    {
        DashboardOrder dashboardorder = dashboardOrderDao.selectFirst();
        DashboardOrder dashboardorder1 = dashboardorder;
        if (dashboardorder != null)
        {
            // The LinkedHashSet copy drops duplicate cards and keeps first-seen order before
            // sorting.
            dashboardorder.setCards(new LinkedHashSet(dashboardorder.getCards()));
            Collections.sort(dashboardorder.getCards(), new DashboardCardComparator());
            dashboardorder1 = dashboardorder;
        }
        AppConfig.dashboardOrder = dashboardorder1;
    }

    /**
     * Same dedupe-then-sort as loadOrder, for an order not read from the database.
     */
    static void sortCards(DashboardOrder dashboardorder)
    {
        dashboardorder.setCards(new LinkedHashSet(dashboardorder.getCards()));
        Collections.sort(dashboardorder.getCards(), new DashboardCardComparator());
    }

}
