/*
 * Database task that looks up one record by recordId through VehicleSyncManager's RobbinsVehicle
 * DAO and returns it as its result; the callback is handed to DatabaseTask.
 */
package app.robbins.sync;

import callback.DataCallback;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class SelectStationByIdTask extends DatabaseTask {
    final String recordId;

    @Override
    protected Object dbOperation(Object[] data) throws SQLException {
        return VehicleSyncManager.getRobbinsVehicleDao().selectById(recordId);
    }

    SelectStationByIdTask(DataCallback callback, String recordId){
        super(callback);
        this.recordId = recordId;
    }
}
