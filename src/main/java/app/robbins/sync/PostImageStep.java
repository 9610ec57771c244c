/*
 * Receives the authorization and posts the vehicle image with its access token, leaving the
 * response to ImageUploadListener. That listener reads this step's service, vehicle and listener
 * fields when it handles the outcome. Failures of the authorization step and exceptions thrown
 * while starting the request both end as failures at the listener.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.service.robbins.param.RobbinsVehicleAuthParam;
import com.cynovia.common.service.robbins.vehicle.PostRobbinsVehicleImageWebService;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.RefreshListener;
import callback.SimpleCallback;
import error.ServiceError;

/**
 * If Robbins has provided us with an authorization token, then continue by posting
 * the vehicle's photo.
 */
final class PostImageStep extends SimpleCallback
{
    final VehicleSyncManager service;
    final RobbinsVehicle vehicle;
    final RefreshListener listener;

    PostImageStep(VehicleSyncManager service, RefreshCallback authCallback,
                  RobbinsVehicle vehicle, RefreshCallback listener)
    {
        super(authCallback);
        this.service = service;
        this.vehicle = vehicle;
        this.listener = listener;
    }

    @Override
    public void onResult(Object result)
    {
        RobbinsAuthorization auth = (RobbinsAuthorization) result;

        // A null authorization ends the chain here without calling the listener.
        if (auth != null)
        {
            PostRobbinsVehicleImageWebService imageWebService = new PostRobbinsVehicleImageWebService();
            try
            {
                imageWebService.execute(new RobbinsVehicleAuthParam(auth.getAccessToken(), vehicle),
                        new ImageUploadListener(this, listener));
            }
            catch (RuntimeException e)
            {
                // An unreadable picture stops the upload before it is sent; it is reported as a
                // failure.
                ServiceError error = new ServiceError();
                // The thrown exception is attached, so the listener can see the cause.
                error.setException(e);
                ListenerTracker.deliverFailure(listener, error);
            }
        }
    }

    @Override
    public void onFailure(ServiceError error)
    {
        ListenerTracker.deliverFailure(listener, error);
    }
}
