/*
 * Background database task that calls SqlActionQueue.runAll and completes with a null result for
 * its listener.
 */
package com.cynovia.common.business;

import callback.DataListener;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class SyncLocalDataTask extends DatabaseTask<Void, Void>
{
    SyncLocalDataTask(DataListener listener)
    {
        super(listener);
    }

    @Override
    protected Void dbOperation(Void[] params) throws SQLException
    {
        SqlActionQueue.runAll();
        return null;
    }
}
