/*
 * Reads the first stored rate-me config row on a database task and hands it to the listener. Read
 * errors are caught here and the task returns null, which LoadConfigCallback treats the same as an
 * empty table.
 */
package app.rateme;

import com.cynovia.common.database.dao.rateme.RateMeConfigDao;
import com.cynovia.common.model.rateme.RateMeConfig;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

import callback.DataListener;
import net.sqlcipher.database.SQLiteException;

final class LoadConfigTask extends DatabaseTask<Void, Object> {
    LoadConfigTask(DataListener listener) {
        super(listener);
    }

    @Override
    protected Object dbOperation(Void... params) throws SQLException {
        MGBaseDao<RateMeConfig, Long> dao = new RateMeConfigDao();
        RateMeConfig config = null;

        try {
            config = dao.selectFirst();
        } catch (SQLiteException | SQLException e) {
        }

        return config;
    }
}
