/*
 * Updates the stored vehicle from a list of synced vehicles. The task reads the first stored row
 * and searches the list for the first entry with the same id. That entry's values are copied into
 * the row, which is written back. It has no listener and always returns null.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

final class VehicleSyncTask extends DatabaseTask {
   final List vehicles;

   VehicleSyncTask(List vehicles) {
      super(null);
      this.vehicles = vehicles;
   }

   protected final Object dbOperation(Object[] params) throws SQLException {
      Void[] voids = (Void[])params;
      SoldaniaVehicle vehicle = SoldaniaVehicleRepository.getDao().selectFirst();
      // With no stored vehicle or a null list, nothing is written.
      if(vehicle != null && this.vehicles != null) {
         Iterator iterator = this.vehicles.iterator();

         // update the stored vehicle from the first matching one in the list
         RobbinsVehicle robbinsVehicle;
         // The loop stops at the first entry whose id equals the stored one; if the list runs out
         // first, the task returns without writing.
         do {
            if(!iterator.hasNext()) {
               return null;
            }

            robbinsVehicle = (RobbinsVehicle)iterator.next();
         } while(!vehicle.getRobbinsId().equals(robbinsVehicle.getRobbinsId()));

         // Only the stored row changes; vehicles in the list that match nothing are not added.
         vehicle.setValues(robbinsVehicle);
         SoldaniaVehicleRepository.getDao().createOrUpdate(vehicle);
         return null;
      } else {
         return null;
      }
   }
}
