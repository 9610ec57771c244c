package com.cynovia.common.database.dao.dashboard;

import com.cynovia.common.model.global.dashboard.DashboardOrder;
import com.cynovia.mgcommon.database.MGBaseDao;

/**
 * DashboardOrder DAO class.
 */
public class DashboardOrderDao extends MGBaseDao<DashboardOrder, Long> {
}
