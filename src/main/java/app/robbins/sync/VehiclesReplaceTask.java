/*
 * In the background, replaces the stored vehicle table with a freshly fetched list, then reads it
 * back in the ordering the first local read used. The listener therefore gets the rows as stored,
 * not the raw fetched list.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.DataListener;

import java.sql.SQLException;
import java.util.List;

final class VehiclesReplaceTask extends DatabaseTask<Void,List<RobbinsVehicle>> {
  final VehiclesLoadListener owner;
  final List<RobbinsVehicle> vehicles;

  VehiclesReplaceTask(VehiclesLoadListener request, DataListener<List<RobbinsVehicle>> listener, List<RobbinsVehicle> list) {
    super(listener);
    this.owner = request;
    this.vehicles = list;
  }

  @Override
  protected final List<RobbinsVehicle> dbOperation(Void[] arg4) throws SQLException {
    // The table is cleared even when the fetched list is null, and in that case no rows are
    // written before the read.
    VehicleSyncManager.getRobbinsVehicleDao().deleteAll();
    if(vehicles != null) {
      VehicleSyncManager.getRobbinsVehicleDao().createOrUpdate(vehicles);
    }
    List lVehicles;
    if(owner.flag.booleanValue()) {
      lVehicles = VehicleSyncManager.getRobbinsVehicleDao().getVehiclesByDate(owner.dateFilter);
    }
    else {
      lVehicles = VehicleSyncManager.getRobbinsVehicleDao().getVehiclesByMakeName();
    }
    return lVehicles;
  }
}
