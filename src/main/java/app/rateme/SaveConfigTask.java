/*
 * Writes the shared AppConfig.rateMeConfig to the database on a database task, creating or
 * updating its row, and reports to the given listener. The config is read when the task runs, not
 * when it is built, so changes made to the shared object before execution are saved too.
 */
package app.rateme;

import com.cynovia.common.database.dao.rateme.RateMeConfigDao;
import com.cynovia.common.model.rateme.RateMeConfig;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

import callback.DataListener;
import config.AppConfig;
import net.sqlcipher.database.SQLiteException;

final class SaveConfigTask extends DatabaseTask<Void, Object> {
    SaveConfigTask(DataListener listener) {
        super(listener);
    }

    @Override
    protected Object dbOperation(Void... params) throws SQLException {
        MGBaseDao<RateMeConfig, Long> dao = new RateMeConfigDao();
        try {
            dao.createOrUpdate(AppConfig.rateMeConfig);
        } catch (SQLiteException e) {
            // Rethrown as SQLException, the only checked exception dbOperation declares, so the
            // failure is passed to the database task.
            throw new SQLException(e);
        }

        return null;
    }
}
