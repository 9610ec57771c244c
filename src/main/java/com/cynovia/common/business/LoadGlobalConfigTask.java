/*
 * Reads the cached config from disk as a DatabaseTask and passes the parsed config to the
 * DataCallback, or null when the file is missing or unreadable.
 */
package com.cynovia.common.business;

import com.cynovia.mgcommon.core.task.DatabaseTask;
import callback.DataCallback;

import java.sql.SQLException;

final class LoadGlobalConfigTask extends DatabaseTask
{

    LoadGlobalConfigTask(DataCallback callback)
    {
        super(callback);
    }

    @Override
    protected final Object dbOperation(Object params[])
        throws SQLException
    {
        params = (Void[])params;
        return ConfigBusiness.readCachedConfig();
    }
}
