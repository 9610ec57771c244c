/*
 * Deletes every stored rate-me action count on a database task that has no listener, so callers
 * get no completion or failure notice.
 */
package app.rateme;

import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class ClearActionsTask extends DatabaseTask<Void, Object> {
    ClearActionsTask() {
        super(null);
    }

    @Override
    protected Object dbOperation(Void... params) throws SQLException {
        RateMeManager.clearActions();

        return null;
    }
}
