/*
 * Saves per-table timestamps: saveTimestamp starts a SaveTimestampTask, which writes through the
 * static TimestampDao returned by getTimestampDao.
 */
package com.cynovia.common.business;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.timestamp.TimestampDao;

@Instrumented
public final class TimestampBusiness
{
    private static TimestampDao timestampDao = new TimestampDao();

    public static void saveTimestamp(Class entityClass, String timestamp)
    {
        // The task has no callback, so callers are not told when or whether the write finished.
        SaveTimestampTask task = new SaveTimestampTask(entityClass, timestamp);
        AsyncTaskInstrumentation.execute(task, new Void[0]);
    }

    static TimestampDao getTimestampDao()
    {
        return timestampDao;
    }
}
