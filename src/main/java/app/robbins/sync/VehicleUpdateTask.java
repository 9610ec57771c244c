/*
 * Background update of one stored Robbins vehicle. It is built with a null listener, so no caller
 * receives a result, and the task parameters are unused.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class VehicleUpdateTask extends DatabaseTask<Void, Void> {
    final RobbinsVehicle ardentVehicle;

    VehicleUpdateTask(final RobbinsVehicle ardentVehicle) {
        super(null);
        this.ardentVehicle = ardentVehicle;
    }

    @Override
    protected Void dbOperation(final Void... params) throws SQLException {
        VehicleSyncManager.getRobbinsVehicleDao().update(this.ardentVehicle);
        return null;
    }
}
