/*
 * Reads the first stored user info record on a database task and hands it to the given
 * DataCallback.
 */
package soldania;

import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

import callback.DataCallback;

final class LoadUserInfoTask extends DatabaseTask {
    LoadUserInfoTask(DataCallback dataCallback) {
        super(dataCallback);
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException
    {
        return SoldaniaRepository.loadUserInfo();
    }
}
