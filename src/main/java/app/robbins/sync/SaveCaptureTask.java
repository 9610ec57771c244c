package app.robbins.sync;

import com.cynovia.common.database.dao.robbins.RobbinsCaptureBaseParam;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

/**
 * Inserts or updates the capture in the first argument; the array must be a
 * RobbinsCaptureBaseParam[].
 */
final class SaveCaptureTask extends DatabaseTask {
    final RobbinsSyncManager2 manager;

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        RobbinsCaptureBaseParam captureParam = ((RobbinsCaptureBaseParam[]) params)[0];
        RobbinsSyncManager2.createDao(this.manager).createOrUpdate(captureParam);
        return null;
    }

    SaveCaptureTask(RobbinsSyncManager2 manager) {
        super(null);
        this.manager = manager;
    }
}
