/*
 * The constructor's first callback goes to the RefreshCallback base. The second becomes the
 * listener that LocalVehicleDeleteTask hands to both its own base and the Soldania repository.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsVehicle;

import callback.DataCallback;
import callback.DataListener;
import callback.RefreshCallback;

/**
 * After the refresh it passes in succeeds, removes the vehicle from the local Soldania store.
 */
@Instrumented
final class VehicleDeleteTask extends RefreshCallback<Void> {
    final DataListener listener;
    final RobbinsVehicle vehicle;

    @Override
    public final void onRefresh(Void result) {
        // LocalVehicleDeleteTask reads the vehicle and the listener through this owner reference.
        AsyncTaskInstrumentation.execute(new LocalVehicleDeleteTask(this, this.listener), new Void[0]);
    }

    VehicleDeleteTask(DataCallback dataCallback, DataCallback resultCallback, RobbinsVehicle robbinsVehicle) {
        super(dataCallback);
        this.listener = resultCallback;
        this.vehicle = robbinsVehicle;
    }
}
