/*
 * Saves the vehicle held by a VehicleImageCallback in a background DatabaseTask and returns it to
 * the data callback. It first applies the uploaded image URL when an image wrapper is present. It
 * then deletes any stored Vehicle row with the same id and writes the vehicle record with
 * createOrUpdate.
 */
package app.robbins.sync;

import callback.DataCallback;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.service.robbins.wrapper.VehicleImageWrapper;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class VehicleSaveTask extends DatabaseTask<Void, RobbinsVehicle> {

    final VehicleImageCallback parent;
    final VehicleImageWrapper imageWrapper;

    VehicleSaveTask(VehicleImageCallback parent, DataCallback callback, VehicleImageWrapper imageWrapper) {
        super(callback);
        this.parent = parent;
        this.imageWrapper = imageWrapper;

    }

    @Override
    protected RobbinsVehicle dbOperation(Void[] params) throws SQLException {

        // With an uploaded image, the server URL replaces the local picture; a null wrapper leaves
        // both picture fields as they were.
        if (imageWrapper != null) {
            parent.vehicle.setLocalPicture(null);
            parent.vehicle.setImageUrl(((VehicleImageWrapper) imageWrapper).getImageUrl());
        }

        // Deleting the existing row first means createOrUpdate writes a fresh record rather than
        // merging with the old data.
        Vehicle vehicle = VehicleSyncManager.getVehicleDao().selectById(parent.vehicle.getVehicle().getId());
        if (vehicle != null) {
            VehicleSyncManager.getVehicleDao().deleteCascade(vehicle, false);
        }
        VehicleSyncManager.getRobbinsVehicleDao().createOrUpdate(parent.vehicle);

        return parent.vehicle;
    }


}
