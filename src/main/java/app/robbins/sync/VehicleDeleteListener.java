/*
 * Handles the reply to a vehicle delete made by VehicleDeleteCallback. On success the vehicle and
 * its reminders are removed locally in the background, and the listener gets null data. A
 * retryable failure keeps the deletion pending: the vehicle is flagged for deletion, saved locally
 * and queued for a one-time sync, and the listener still gets null data. Other failures reach the
 * listener.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import error.ServiceError;

import java.sql.SQLException;

/**
 * Handles vehicle deletion result.
 */
final class VehicleDeleteListener extends RobbinsAuthAsyncServiceListener
{
    final VehicleDeleteCallback parent;

    VehicleDeleteListener(VehicleDeleteCallback parent, RefreshListener listener)
    {
        super(listener);
        this.parent = parent;
    }

    /**
     * Called in a background thread. Deletes the vehicle and its reminders locally.
     */
    @Override
    public Object onSuccessBackground(Object result, Boolean cached) throws SQLException
    {
        // The vehicle row is deleted first, then its reminders, taken from the vehicle's own
        // reminder list.
        VehicleSyncManager.getRobbinsVehicleDao().delete(parent.vehicle);
        VehicleSyncManager.getRobbinsReminderDao().delete(parent.vehicle.getReminderList());
        return null;
    }

    /**
     * Successful callback.
     */
    @Override
    public void onSuccessUi(Object result)
    {
        ListenerTracker.deliverData(parent.listener, null);
    }

    @Override
    public void onFailure(ServiceError error)
    {
        if (error.isRetryable())
        {
            // mark the vehicle for deletion
            RobbinsVehicle vehicle = parent.vehicle;
            vehicle.setDoDeleteAction(Boolean.TRUE);
            VehicleSyncManager.saveVehicleLocally(vehicle);
            OneTimeMessageSync.register(new ServiceRefreshCallback(parent.owner), false);
            ListenerTracker.deliverData(parent.listener, null);
        }
        else
            ListenerTracker.deliverFailure(parent.listener, error);
    }
}
