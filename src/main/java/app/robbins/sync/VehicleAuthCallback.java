/*
 * Callback for an authorization request. Given a token, it posts the vehicle to the vehicle web
 * service and lets a VehicleAuthListener handle the reply. A network failure during authorization
 * falls back to creating the vehicle locally for a later sync; other errors go to the caller's
 * listener.
 */
package app.robbins.sync;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import callback.SimpleCallback;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.service.robbins.param.RobbinsVehicleAuthParam;
import com.cynovia.common.service.robbins.vehicle.PostRobbinsVehicleWebService;
import error.ServiceError;

final class VehicleAuthCallback extends SimpleCallback {
  final VehicleSyncManager owner;
  final RefreshListener listener;
  final RobbinsVehicle vehicle;

  VehicleAuthCallback (VehicleSyncManager sealedM, RobbinsVehicle robbinsVehicle, RefreshListener refreshListener) {
    this.owner = sealedM;
    this.vehicle = robbinsVehicle;
    this.listener = refreshListener;
  }

  @Override
  public final void onResult (Object object) {
    RobbinsAuthorization authorization = (RobbinsAuthorization) object;
    if (authorization != null)
      new PostRobbinsVehicleWebService().execute(new RobbinsVehicleAuthParam(authorization.getAccessToken(), vehicle), new VehicleAuthListener(this, listener));
  }

  @Override
  public final void onFailure (ServiceError pError)  {
    // This is the same network fallback as in VehicleAuthListener.onFailure: the vehicle is marked
    // for creation, saved and handed to the listener instead of being reported as failed.
    if (pError.isNetworkError())
      VehicleSyncManager.createVehicle(owner, vehicle, listener);
    else
      ListenerTracker.deliverFailure(listener, pError);
  }
}
