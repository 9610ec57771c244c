/*
 * Database task that restores the saved current market, installs the cached global config and
 * loads the dashboard order, in that order, then returns null.
 */
package com.cynovia.common.ui.start;

import java.sql.SQLException;

import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.business.DashboardBusiness;
import com.cynovia.common.business.MarketBusiness;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;

final class ReloadAppDataTask extends DatabaseTask {

    ReloadAppDataTask() {
        super(null);
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        MarketBusiness.restoreCurrentMarket();
        AppConfig.setGlobalConfig(ConfigBusiness.readCachedConfig());
        DashboardBusiness.loadOrder();
        return null;
    }
}
