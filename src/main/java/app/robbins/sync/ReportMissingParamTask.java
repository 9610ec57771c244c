/*
 * Stores one RobbinsReportMissingModelParam locally. On the database task it makes sure the table
 * for that model exists and then inserts or updates the row, returning nothing to any listener.
 */
package app.robbins.sync;

import com.telnono.motoristphoenix.database.dao.MotoristDatabaseHelper;
import com.cynovia.common.database.dao.robbins.RobbinsReportMissingModelParamDao;
import com.cynovia.common.service.robbins.param.RobbinsReportMissingModelParam;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.cynovia.mgcommon.database.MGBaseDao;
import com.cynovia.mgcommon.database.MGDatabaseHelper;

import java.sql.SQLException;

final class ReportMissingParamTask extends DatabaseTask {

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        RobbinsReportMissingModelParam reportParam = ((RobbinsReportMissingModelParam[]) params)[0];
        MGBaseDao<RobbinsReportMissingModelParam, Integer> robbinsReportMissingModelParamDao = new RobbinsReportMissingModelParamDao();
        ((MotoristDatabaseHelper) MGDatabaseHelper.getInstance()).createTableIfNotExists(RobbinsReportMissingModelParam.class);
        // The table creation above must come first. It also requires the shared MGDatabaseHelper
        // instance to be a MotoristDatabaseHelper, otherwise the cast fails before anything is
        // written.
        robbinsReportMissingModelParamDao.createOrUpdate(reportParam);
        return null;
    }

    ReportMissingParamTask() {
        super(null);
    }
}
