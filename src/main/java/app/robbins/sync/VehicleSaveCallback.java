/*
 * After a vehicle save completes, sets the held vehicle's create-action flag to false and passes
 * that vehicle to the owner's syncVehicle; the result object is not consulted.
 */
package app.robbins.sync;

import callback.DataCallback;
import com.cynovia.common.model.robbins.RobbinsVehicle;

final class VehicleSaveCallback extends DataCallback {
    final VehicleSyncManager owner;
    final RobbinsVehicle vehicle;

    @Override
    public void onData(Object result) {
        RobbinsVehicle myVehicle = (RobbinsVehicle) result;
        Boolean doCreate = false;
        vehicle.setDoCreateAction(doCreate);
        owner.syncVehicle(vehicle);
    }

    VehicleSaveCallback(VehicleSyncManager owner, RobbinsVehicle vehicle) {
        this.owner = owner;
        this.vehicle = vehicle;
    }
}
