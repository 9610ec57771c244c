/*
 * Background save of one vehicle. It stamps a fixed robbins id on the first parameter, removes any
 * local Vehicle row with the same id, then writes the RobbinsVehicle; no listener is attached.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class VehicleIdSaveTask extends DatabaseTask<RobbinsVehicle, Void> {
    VehicleIdSaveTask() {
        super(null);
    }

    @Override
    protected Void dbOperation(final RobbinsVehicle... params) throws SQLException {
        RobbinsVehicle vehicle;
        (vehicle = params[0]).setRobbinsId("vehicle_id");
        final Vehicle selectById;
        if ((selectById = VehicleSyncManager.getVehicleDao().selectById(vehicle.getVehicle().getId())) != null) {
            VehicleSyncManager.getVehicleDao().deleteCascade(selectById, false);
        }
        VehicleSyncManager.getRobbinsVehicleDao().createOrUpdate(vehicle);
        return null;
    }
}
