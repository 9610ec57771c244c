package com.cynovia.common.util;

import com.cynovia.common.model.global.dashboard.DashboardCard;

import java.util.Comparator;

/**
 * Orders the configured dashboard cards by their sort order, lowest first.
 */
public class DashboardCardComparator implements Comparator<DashboardCard> {

    @Override
    public int compare(DashboardCard first, DashboardCard second) {
        return Integer.compare(first.getSortOrder(), second.getSortOrder());
    }
}
