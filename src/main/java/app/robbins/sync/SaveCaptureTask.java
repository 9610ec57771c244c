/*
 * Database task that inserts or updates one capture record through the DAO that
 * RobbinsCaptureSync.createDao builds for the given manager; only the first element of the params
 * array is used.
 */
package app.robbins.sync;

import com.cynovia.common.database.dao.robbins.RobbinsCaptureBaseParam;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class SaveCaptureTask extends DatabaseTask {
    final RobbinsCaptureSync manager;

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        RobbinsCaptureBaseParam captureParam = ((RobbinsCaptureBaseParam[]) params)[0];
        RobbinsCaptureSync.createDao(this.manager).createOrUpdate(captureParam);
        return null;
    }

    SaveCaptureTask(RobbinsCaptureSync manager) {
        super(null);
        this.manager = manager;
    }
}
