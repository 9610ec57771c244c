/*
 * Sends a vehicle update by HTTP PUT with the access token once an authorization is in hand.
 * VehicleUpdateListener handles the reply using this step's service, vehicle and listener. The
 * listener field is the callback given as authCallback. A retryable failure of the authorization
 * step restarts the whole update through VehicleSyncManager.updateVehicle; other failures reach
 * the listener.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.service.robbins.param.RobbinsVehicleAuthParam;
import com.cynovia.common.service.robbins.vehicle.PutRobbinsVehicleWebService;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import callback.RefreshCallback;
import callback.SimpleCallback;
import error.ServiceError;

/**
 * After receiving an authorization object, continue with updating the backend during an HTTP PUT.
 */
final class VehicleUpdateStep extends SimpleCallback
{
    final VehicleSyncManager service;
    final RobbinsVehicle vehicle;
    final RefreshListener listener;

    VehicleUpdateStep(VehicleSyncManager service, RobbinsVehicle vehicle, RefreshCallback authCallback)
    {
        this.service = service;
        this.vehicle = vehicle;
        this.listener = authCallback;
    }

    @Override
    public void onResult(Object result)
    {
        RobbinsAuthorization auth = (RobbinsAuthorization) result;

        // A null authorization sends nothing and notifies no one.
        if (auth != null)
        {
            PutRobbinsVehicleWebService putVehicleWebService = new PutRobbinsVehicleWebService();
            putVehicleWebService.execute(new RobbinsVehicleAuthParam(auth.getAccessToken(), vehicle),
                    new VehicleUpdateListener(this, listener));
        }
    }

    @Override
    public void onFailure(ServiceError error)
    {
        if (error.isRetryable())
            VehicleSyncManager.updateVehicle(service, vehicle, listener);
        else
            ListenerTracker.deliverFailure(listener, error);
    }
}
