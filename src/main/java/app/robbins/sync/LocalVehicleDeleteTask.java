/*
 * Runs on a background thread for a VehicleDeleteTask. It asks the Soldania vehicle repository to
 * delete the owner's vehicle if it matches, passing the owner's listener, and returns null.
 */
package app.robbins.sync;

import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.DataListener;
import soldania.SoldaniaVehicleRepository;

import java.sql.SQLException;

final class LocalVehicleDeleteTask extends DatabaseTask {
    final VehicleDeleteTask owner;

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        SoldaniaVehicleRepository.getInstance().deleteVehicleIfMatches(this.owner.vehicle, this.owner.listener);
        return null;
    }

    LocalVehicleDeleteTask(VehicleDeleteTask vehicleDeleteTask, DataListener<Void> dataListener) {
        super(dataListener);
        this.owner = vehicleDeleteTask;
    }
}
