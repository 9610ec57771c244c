/*
 * Background step after an image upload. It updates the vehicle held by the upload callback's
 * parent, not the task parameters, writes it and returns it to the data listener.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.service.robbins.wrapper.VehicleImageWrapper;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import callback.DataListener;

import java.sql.SQLException;

final class VehicleImageSaveTask extends DatabaseTask<RobbinsVehicle, RobbinsVehicle> {
    final VehicleImageWrapper vehicleImage;
    final ImageUploadCallback parent;

    VehicleImageSaveTask(final ImageUploadCallback parent, final DataListener<RobbinsVehicle> dataListener, final VehicleImageWrapper vehicleImage) {
        super(dataListener);
        this.parent = parent;
        this.vehicleImage = vehicleImage;
    }

    @Override
    protected RobbinsVehicle dbOperation(final RobbinsVehicle... params) throws SQLException {
        // A null wrapper keeps the vehicle's current image url.
        if (this.vehicleImage != null) {
            this.parent.parent.vehicle.setImageUrl(this.vehicleImage.getImageUrl());
        }
        final boolean missingVehicleFlag = this.parent.parent.vehicle.getMissingVehicleFlag();
        // A vehicle flagged as missing takes its robbins id as its own id. Otherwise any existing
        // local Vehicle row with that id is removed before the write.
        if (missingVehicleFlag) {
            this.parent.parent.vehicle.getVehicle().setId(this.parent.parent.vehicle.getRobbinsId());
        } else if (this.parent.parent.vehicle.getVehicle() != null) {
            final Vehicle selectById = VehicleSyncManager.getVehicleDao().selectById(this.parent.parent.vehicle.getVehicle().getId());
            if (selectById != null) {
                VehicleSyncManager.getVehicleDao().deleteCascade(selectById, false);
            }
        }
        VehicleSyncManager.getRobbinsVehicleDao().createOrUpdate(this.parent.parent.vehicle);
        return this.parent.parent.vehicle;
    }
}
