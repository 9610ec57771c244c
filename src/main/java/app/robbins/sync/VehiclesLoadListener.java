/*
 * Second stage of VehicleSyncManager.refreshVehicles. The local list read by VehiclesQueryTask is
 * passed straight to the caller. On finish, a server fetch is requested, and VehiclesReplaceTask
 * writes its result over the local table and reads it back. VehiclesReplaceTask uses the stored
 * flag and date filter to repeat the first read's ordering.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.model.robbins.RobbinsVehicle;

import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.DataListener;

import java.util.List;

final class VehiclesLoadListener extends DataCallback<List<RobbinsVehicle>> {
  final Boolean flag;
  final DataListener callback;
  final VehicleSyncManager sync;
  final Integer dateFilter;

  @Override
  public final void onData (List<RobbinsVehicle> vehicles) {
    ListenerTracker.deliverResult(callback, vehicles);
  }

  VehiclesLoadListener(VehicleSyncManager manager, DataCallback callback, DataCallback vehicleListener, Boolean flag) {
    super(callback);
    sync = manager;
    this.callback = vehicleListener;
    this.flag = flag;
    // dateFilter is always null, the same as the date in VehiclesQueryTask, so both reads pass
    // null to getVehiclesByDate.
    this.dateFilter = null;
  }

  @Override
  public final void onFinish() {
    final DataListener<List<RobbinsVehicle>> vehicleListener = this.callback;
    DataCallback<List<RobbinsVehicle>> task = new DataCallback<List<RobbinsVehicle>>(this.callback) {
      @Override
      public final void onData (List<RobbinsVehicle> vehicles) {
        AsyncTaskInstrumentation.execute(new VehiclesReplaceTask(VehiclesLoadListener.this, vehicleListener, vehicles));
      }
    };
    RobbinsSyncManager.getInstance().requestAuthorization(new VehicleFetchListener(sync, task, task));
    super.onFinish();
  }
}
