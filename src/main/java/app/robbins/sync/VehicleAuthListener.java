/*
 * Handles the server's reply after a vehicle is posted. On success, in the background, it clears
 * the vehicle's pending create and update flags and copies the server-assigned Robbins id onto it,
 * and onto its inner vehicle when the missing-vehicle flag is set. It then deletes stale rows and
 * stores the vehicle; the UI side hands the vehicle to the original listener. Network failures
 * fall back to VehicleSyncManager.createVehicle, and other errors go to the listener.
 */
package app.robbins.sync;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;
import error.ServiceError;

import java.sql.SQLException;

final class VehicleAuthListener extends RobbinsAuthAsyncServiceListener {
  final VehicleAuthCallback request;

  VehicleAuthListener(VehicleAuthCallback request, RefreshListener listener) {
    super(listener);
    this.request = request;
  }

  @Override
  public final void onFailure (ServiceError error) {
    if (error.isNetworkError()) {
      VehicleSyncManager.createVehicle(this.request.owner, this.request.vehicle, this.request.listener);
      return;
    }
    ListenerTracker.deliverFailure(this.request.listener, error);
  }

  @Override
  public final Object onSuccessBackground(Object result, Boolean cached) throws SQLException {
    RobbinsVehicle lNewVehicle = (RobbinsVehicle)result;
    VehicleAuthCallback authCallback = this.request;
    // Both flags are cleared before the write, so syncAllVehicles later takes this vehicle down
    // the syncVehicle path. With both false, that path only writes it locally again.
    authCallback.vehicle.setDoCreateAction(Boolean.valueOf(false));
    authCallback.vehicle.setDoUpdateAction(Boolean.valueOf(false));
    authCallback.vehicle.setRobbinsId(lNewVehicle.getRobbinsId());
    if(authCallback.vehicle.getMissingVehicleFlag()) {
      authCallback.vehicle.getVehicle().setId(lNewVehicle.getRobbinsId());
    }

    RobbinsVehicle lOldVehicle = VehicleSyncManager.getRobbinsVehicleDao().selectById("vehicle_id");
    if(lOldVehicle != null) {
      VehicleSyncManager.getRobbinsVehicleDao().delete(lOldVehicle);
    }

    // This lookup runs after the possible id reassignment above. For a missing-model vehicle it
    // therefore looks for a row under the new Robbins id.
    Vehicle lOldDBVehicle = VehicleSyncManager.getVehicleDao().selectById(authCallback.vehicle.getVehicle().getId());
    if(lOldDBVehicle != null) {
      VehicleSyncManager.getVehicleDao().deleteCascade(lOldDBVehicle, false);
    }

    VehicleSyncManager.getRobbinsVehicleDao().createOrUpdate(authCallback.vehicle);
    return authCallback.vehicle;
  }

  @Override
  public final void onSuccessUi (Object result) {
    RobbinsVehicle lVehicle = (RobbinsVehicle)result;
    ListenerTracker.deliverData(this.request.listener, lVehicle);
  }
}
