package vehicle;

import com.cynovia.common.model.robbins.RobbinsVehicle;

/**
 * Told by the delete confirmation dialog of the vehicle list: when it shows, and when the user
 * confirmed deleting the vehicle.
 */
public interface DeleteVehicleListener {
    void onDialogShown();

    void onDeleteConfirmed(RobbinsVehicle vehicle);
}
