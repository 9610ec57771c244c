/*
 * Service listener for the image post started by PostImageStep. On success the returned wrapper
 * passes through the background step unchanged and goes to the step's listener as data. A
 * retryable failure is absorbed: a vehicle already created on the server is marked for a later
 * update, saved locally and queued for a one-time sync, and the listener gets null data either
 * way. Other failures reach the listener as failures.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;
import com.cynovia.common.service.robbins.wrapper.VehicleImageWrapper;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import error.ServiceError;

import java.sql.SQLException;

/**
 * Handles image upload results.
 */
final class ImageUploadListener extends RobbinsAuthAsyncServiceListener
{
    final PostImageStep parent;

    /**
     * Called in a background thread.
     *
     * @param result The returned {@link VehicleImageWrapper}.
     */
    @Override
    public Object onSuccessBackground(Object result, Boolean cached) throws SQLException
    {
        return (VehicleImageWrapper) result;
    }

    /**
     * Successful callback.
     *
     * @param result The returned {@link VehicleImageWrapper}.
     */
    @Override
    public void onSuccessUi(Object result)
    {
        VehicleImageWrapper wrapper = (VehicleImageWrapper) result;
        ListenerTracker.deliverData(parent.listener, wrapper);
    }

    ImageUploadListener(PostImageStep parent, RefreshListener listener)
    {
        super(listener);
        this.parent = parent;
    }

    @Override
    public void onFailure(ServiceError error)
    {
        if (error.isRetryable())
        {
            // A vehicle still awaiting its create action is neither marked nor saved here; the
            // listener just gets null data.
            if (parent.vehicle.doCreateAction())
                ListenerTracker.deliverData(parent.listener, null);
            else
            {
                RobbinsVehicle vehicle = parent.vehicle;

                if (!vehicle.doCreateAction())
                {
                    // mark for a later update
                    vehicle.setDoUpdateAction(Boolean.TRUE);
                    OneTimeMessageSync.register(new ServiceRefreshCallback(parent.service), false);
                }

                VehicleSyncManager.saveVehicleLocally(vehicle);
                ListenerTracker.deliverData(parent.listener, null);
            }
        }
        else
            ListenerTracker.deliverFailure(parent.listener, error);
    }
}
