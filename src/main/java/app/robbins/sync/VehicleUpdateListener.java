/*
 * Handles the reply to the vehicle PUT made by VehicleUpdateStep. In the background it clears the
 * pending update flag and reattaches the local vehicle profile. Depending on the missing vehicle
 * flag, it either deletes the profile's stored record or gives the profile the Robbins id, then
 * stores the updated vehicle. The UI step delivers it, and a retryable failure restarts the update
 * through VehicleSyncManager.updateVehicle.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import error.ServiceError;

import java.sql.SQLException;

/**
 * Handle result from vehicle update; on success will update the local vehicle.
 */
final class VehicleUpdateListener extends RobbinsAuthAsyncServiceListener
{
    final VehicleUpdateStep parent;

    VehicleUpdateListener(VehicleUpdateStep parent, RefreshListener listener)
    {
        super(listener);
        this.parent = parent;
    }

    /**
     * Called in a background thread.
     *
     * @param result The updated {@link RobbinsVehicle}.
     */
    @Override
    public Object onSuccessBackground(Object result, Boolean cached) throws SQLException
    {
        RobbinsVehicle updatedVehicle = (RobbinsVehicle) result;
        updatedVehicle.setDoUpdateAction(false);
        // The profile held by the step is set on the reply, so the stored vehicle keeps it.
        updatedVehicle.setVehicle(parent.vehicle.getVehicle());

        if (parent.vehicle.getVehicle() != null)
        {
            // With the missing vehicle flag false, the profile row is looked up by its id and
            // cascade-deleted (with false) if found. With the flag true, the profile takes the
            // Robbins id instead. The updated vehicle is then created or updated, so it reflects
            // these changes.
            if (!updatedVehicle.getMissingVehicleFlag())
            {
                // delete the attached vehicle profile
                Vehicle vehicle = VehicleSyncManager.getVehicleDao().selectById(parent.vehicle.getVehicle().getId());

                if (vehicle != null)
                    VehicleSyncManager.getVehicleDao().deleteCascade(vehicle, false);
            }
            else
                parent.vehicle.getVehicle().setId(parent.vehicle.getRobbinsId());
        }

        // now persist the vehicle
        VehicleSyncManager.getRobbinsVehicleDao().createOrUpdate(updatedVehicle);
        // This stored vehicle is what onSuccessUi delivers to the step's listener.
        return updatedVehicle;
    }

    /**
     * Successful callback.
     *
     * @param result The updated {@link RobbinsVehicle}.
     */
    @Override
    public void onSuccessUi(Object result)
    {
        RobbinsVehicle vehicle = (RobbinsVehicle) result;
        ListenerTracker.deliverData(parent.listener, vehicle);
    }

    @Override
    public void onFailure(ServiceError error)
    {
        if (error.isRetryable())
            VehicleSyncManager.updateVehicle(parent.service, parent.vehicle, parent.listener);
        else
            ListenerTracker.deliverFailure(parent.listener, error);
    }
}
