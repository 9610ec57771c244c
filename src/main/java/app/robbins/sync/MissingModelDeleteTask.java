/*
 * Deletes the given missing-model report param through the given DAO. The task is built with a
 * null listener, and its operation returns null.
 */
package app.robbins.sync;

import com.cynovia.common.database.dao.robbins.RobbinsReportMissingModelParamDao;
import com.cynovia.common.service.robbins.param.RobbinsReportMissingModelParam;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

/**
 * <p>Deletes a param from DB.</p>
 */
final class MissingModelDeleteTask extends DatabaseTask
{
    /**
     * Both fields are fixed at construction, so one task deletes exactly one param.
     */
    final RobbinsReportMissingModelParamDao dao;
    final RobbinsReportMissingModelParam param;

    MissingModelDeleteTask(RobbinsReportMissingModelParamDao dao, RobbinsReportMissingModelParam param)
    {
        super(null);
        this.dao = dao;
        this.param = param;
    }

    @Override
    protected Object dbOperation(Object[] params) throws SQLException
    {
        dao.delete(param);
        return null;
    }
}
