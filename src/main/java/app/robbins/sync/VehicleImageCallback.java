/*
 * Continues a vehicle upload after its image request. A returned image result is saved with the
 * vehicle by VehicleSaveTask on a background thread, which receives this callback and the parent
 * callback. An error that ServiceError marks as ignorable still counts as success and hands the
 * vehicle to the parent. Any other error reaches the parent as a failure.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.service.robbins.wrapper.VehicleImageWrapper;
import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.RefreshCallback;
import error.ServiceError;

@Instrumented
final class VehicleImageCallback
extends RefreshCallback<VehicleImageWrapper> {

	final DataCallback<RobbinsVehicle> parentCallback;
	final RobbinsVehicle vehicle;

	VehicleImageCallback(
			DataCallback<RobbinsVehicle> uploadCallback,
			RobbinsVehicle robbinsVehicle) {
		parentCallback = uploadCallback;
		vehicle = robbinsVehicle;
	}

	@Override
	public void onRefresh(final VehicleImageWrapper result) {
		VehicleSaveTask task = new VehicleSaveTask(
				this, parentCallback, result);
		AsyncTaskInstrumentation.execute(task, new Void[0]);
	}

	@Override
	public void onFailure(final ServiceError error) {
		if (error.isIgnorable()) // also OK
			ListenerTracker.deliverResult(parentCallback, vehicle);
		else
			ListenerTracker.deliverFailure(parentCallback, error);
	}
}
