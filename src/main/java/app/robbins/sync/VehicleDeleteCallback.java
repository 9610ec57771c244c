/*
 * Receives an authorization and asks the vehicle delete web service to remove the held vehicle
 * with its access token, with a VehicleDeleteListener handling the reply. A null authorization
 * sends nothing and leaves the listener without a reply.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.service.robbins.param.RobbinsVehicleAuthParam;
import com.cynovia.common.service.robbins.vehicle.DeleteRobbinsVehicleWebService;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import callback.SimpleCallback;
import error.ServiceError;

final class VehicleDeleteCallback extends SimpleCallback<RobbinsAuthorization> {

    final RefreshListener listener;
    final VehicleSyncManager owner;
    final RobbinsVehicle vehicle;

    VehicleDeleteCallback(VehicleSyncManager vehicleSyncManager, RobbinsVehicle robbinsVehicle, RefreshListener refreshListener) {
        this.owner = vehicleSyncManager;
        this.vehicle = robbinsVehicle;
        this.listener = refreshListener;
    }

    @Override
    public final void onResult(RobbinsAuthorization robbinsAuthorization) {
        RobbinsAuthorization robbinsAuthorization2 = robbinsAuthorization;
        if (robbinsAuthorization2 != null) {
            new DeleteRobbinsVehicleWebService().execute(new RobbinsVehicleAuthParam(robbinsAuthorization2.getAccessToken(), this.vehicle), new VehicleDeleteListener(this, this.listener));
        }
    }

    // Marks the vehicle for deletion and schedules a later sync.
    @Override
    public final void onFailure(ServiceError serviceError) {
        // Only connection errors defer the delete; other errors leave the vehicle untouched and go
        // to the listener.
        if (serviceError.isNetworkError()) {
            VehicleSyncManager vehicleSyncManager = this.owner;
            vehicleSyncManager.getClass();
            Boolean bool = Boolean.TRUE;
            RobbinsVehicle robbinsVehicle = this.vehicle;
            // The flag is set before persistVehicle, so the saved copy carries it.
            robbinsVehicle.setDoDeleteAction(bool);
            VehicleSyncManager.persistVehicle(robbinsVehicle);
            OneTimeMessageSync.register(new TaskCallback(vehicleSyncManager), false);
            // The listener receives null data, the same path as a success, even though the server
            // delete has not happened yet.
            ListenerTracker.deliverData(this.listener, null);
        } else {
            ListenerTracker.deliverFailure(this.listener, serviceError);
        }
    }
}
