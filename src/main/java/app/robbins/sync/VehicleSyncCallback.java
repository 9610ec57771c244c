package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import callback.RefreshCallback;

/**
 * Callback that ignores the returned vehicle.
 */
final class VehicleSyncCallback extends RefreshCallback
{
    /**
     * @param result The returned {@link RobbinsVehicle}.
     */
    @Override
    public void onRefresh(Object result)
    {
        // The cast still fails fast if the service returns something other than a vehicle; the
        // value itself is not used.
        RobbinsVehicle vehicle = (RobbinsVehicle) result;
        // Result is ignored
    }
}
