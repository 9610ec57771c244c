/*
 * Database task that cascade-deletes one capture record through the DAO built for its
 * RobbinsCaptureSync, then lets an optional continuation go on.
 */
package app.robbins.sync;

import com.cynovia.common.database.dao.robbins.RobbinsCaptureBaseParam;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class DeleteCaptureTask extends DatabaseTask {
    final RobbinsCaptureSync manager;
    final RobbinsCaptureSync.SyncContinuation continuation;

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        RobbinsCaptureBaseParam captureParam = ((RobbinsCaptureBaseParam[]) params)[0];
        RobbinsCaptureSync.createDao(this.manager).deleteCascade(captureParam, false);
        // proceed runs only after deleteCascade returns; if that throws SQLException the
        // continuation is never reached. A null continuation just ends the task.
        if (this.continuation != null) {
            this.continuation.proceed();
        }
        return null;
    }

    DeleteCaptureTask(RobbinsCaptureSync manager, RobbinsCaptureSync.SyncContinuation listener) {
        super(null);
        this.manager = manager;
        this.continuation = listener;
    }
}
