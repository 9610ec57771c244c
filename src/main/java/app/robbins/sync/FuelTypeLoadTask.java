/*
 * Reads the first stored account row, keeps it in AppConfig and returns that same value as the
 * task result for the DataListener given to the base.
 */
package app.robbins.sync;

import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

import callback.DataListener;
import config.AppConfig;

final class FuelTypeLoadTask extends DatabaseTask {

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        AppConfig.setAccount(RobbinsAccountSync.getAccountDao().selectFirst());
        return AppConfig.getAccount();
    }

    FuelTypeLoadTask(DataListener dataListener) {
        super(dataListener);
    }
}
