/*
 * Reads the first stored device in a background DatabaseTask and hands it to the given listener,
 * which in DeviceSyncListener's fallback is a DeviceLookupCallback.
 */
package app.robbins.sync;

import callback.DataListener;
import com.cynovia.common.database.dao.robbins.RobbinsDeviceDao;
import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class SelectFirstDeviceTask extends DatabaseTask<Void, RobbinsDevice> {
    SelectFirstDeviceTask(DataListener<RobbinsDevice> callback) {
        super(callback);
    }

    @Override
    protected RobbinsDevice dbOperation(Void[] params) throws SQLException {
        // Result can be null when nothing is stored; DeviceLookupCallback treats null as no local
        // device.
        return new RobbinsDeviceDao().selectFirst();
    }
}
