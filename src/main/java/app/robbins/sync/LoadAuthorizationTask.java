/*
 * Loads the first stored authorization row on a background thread, caches it in AppConfig and
 * returns the cached value as the task result; the callback is handed to the DatabaseTask base.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.DataCallback;
import config.AppConfig;

import java.sql.SQLException;

final class LoadAuthorizationTask extends DatabaseTask {
    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        AppConfig.setAuthorization(RobbinsSyncManager.getAuthorizationDao().selectFirst());
        return AppConfig.getAuthorization();
    }

    LoadAuthorizationTask(DataCallback<RobbinsAuthorization> dataCallback) {
        super(dataCallback);
    }
}
