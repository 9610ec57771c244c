/*
 * Follows a vehicle update. When the original vehicle has a local picture and enabled is true, the
 * picture is copied onto the updated vehicle and an authorization is requested with a
 * PostImageStep. The outcome comes back through ImageUploadCallback to this object's listener.
 * Otherwise, and on retryable failures, the listener gets a null result; other failures are passed
 * on.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.DataListener;
import callback.RefreshCallback;
import error.ServiceError;

/**
 * If the vehicle has a local picture and the image update is enabled, continue with posting
 * the image to the webservice.
 */
final class VehicleImageUpdater extends RefreshCallback
{
    final VehicleSyncManager service;
    final RobbinsVehicle vehicle;
    final Boolean enabled;
    final DataListener listener;

    VehicleImageUpdater(VehicleSyncManager service, RobbinsVehicle vehicle, Boolean enabled,
                        DataCallback listener)
    {
        this.service = service;
        this.vehicle = vehicle;
        this.enabled = enabled;
        this.listener = listener;
    }

    /**
     * Successful request result.
     *
     * @param result The updated {@link RobbinsVehicle}.
     */
    @Override
    public void onRefresh(Object result)
    {
        RobbinsVehicle updatedVehicle = (RobbinsVehicle) result;

        // The picture is read from the vehicle held here, and is copied onto the server's updated
        // vehicle on the next line.
        if (vehicle.getLocalPicture() != null && enabled)
        {
            updatedVehicle.setLocalPicture(vehicle.getLocalPicture());
            ImageUploadCallback imageHandler = new ImageUploadCallback(this);

            // One ImageUploadCallback serves as both the authorization callback and the step's
            // listener, so authorization failures and upload results reach the same handler.
            if (updatedVehicle.getLocalPicture() != null)
                RobbinsSyncManager.getInstance().requestAuthorization(
                        new PostImageStep(service, imageHandler, updatedVehicle, imageHandler));
        }
        else
        {
            // Stopping here otherwise
            ListenerTracker.deliverResult(listener, null);
        }
    }

    @Override
    public void onFailure(ServiceError error)
    {
        if (error.isRetryable())
            ListenerTracker.deliverResult(listener, null);
        else
            ListenerTracker.deliverFailure(listener, error);
    }
}
