/*
 * Handles the fetch result for one vehicle of a batch. Success attaches the fetched vehicle and
 * marks it as existing in the backend, while failure marks it as missing. In both cases its
 * reminders are prepared and it is added to the shared result list. finishIfComplete then receives
 * allVehicles, that list and the final listener, so a failed fetch still counts toward the batch.
 */
package app.robbins.sync;

import callback.DataListener;
import callback.RefreshCallback;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.mgcommon.core.listener.Listener;
import error.ServiceError;

import java.util.ArrayList;
import java.util.List;

final class VehicleFetchCallback
extends RefreshCallback<Vehicle> {

	final VehicleSyncManager outer;
	final RobbinsVehicle vehicle;
	final List resultList;
	final List allVehicles;
	final DataListener<List<RobbinsVehicle>> callback;

	VehicleFetchCallback(
			final VehicleSyncManager ref, final Listener preserveId,
			final RobbinsVehicle robbinsVehicle, final ArrayList vehicles,
			final List allVehicles, final DataListener<List<RobbinsVehicle>> listener) {
		// The listener passed here goes to the RefreshCallback base, and the final result listener
		// is held separately.
		super(preserveId);
		outer = ref;
		vehicle = robbinsVehicle;
		resultList = vehicles;
		this.allVehicles = allVehicles;
		callback = listener;
	}

	@Override
	public void onRefresh(final Vehicle result) {
		vehicle.setVehicle(result);
		vehicle.setNotExistingInBackend(Boolean.FALSE);
		VehicleSyncManager.prepareVehicleReminders(outer, vehicle);
		resultList.add(vehicle);

		VehicleSyncManager.finishIfComplete(outer, allVehicles, resultList, callback);
	}

	@Override
	public void onFailure(final ServiceError error) {
		vehicle.setNotExistingInBackend(Boolean.TRUE);
		VehicleSyncManager.prepareVehicleReminders(outer, vehicle);
		resultList.add(vehicle);

		VehicleSyncManager.finishIfComplete(outer, allVehicles, resultList, callback);
	}
}
