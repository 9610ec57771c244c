/*
 * Background read of all stored vehicles, in date order when the flag is true and by make name
 * otherwise. The list goes to the listener passed to the constructor.
 */
package app.robbins.sync;

import callback.DataListener;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.List;

final class VehiclesQueryTask extends DatabaseTask<Void,List<RobbinsVehicle>> {
  final Boolean flagValue;
  final Integer date;

  VehiclesQueryTask(DataListener<List<RobbinsVehicle>> callback, Boolean flag) {
    super(callback);
    this.flagValue = flag;
    this.date = null;
  }

  @Override
  protected final List<RobbinsVehicle> dbOperation (Void... voids) throws SQLException {
    List<RobbinsVehicle> list;
    // The flag is unboxed here, so it must be non-null. Because date is always null, the date
    // query is given a null filter.
    if (this.flagValue.booleanValue()) {
      list = VehicleSyncManager.getRobbinsVehicleDao().getVehiclesByDate(date);
    } else {
      list = VehicleSyncManager.getRobbinsVehicleDao().getVehiclesByMakeName();
    }
    return list;
  }
}
