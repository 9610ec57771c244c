/*
 * Reads the first stored vehicle as a database task; it is the result for the DataCallback given
 * to the constructor.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.DataCallback;

import java.sql.SQLException;

final class VehicleSelectTask extends DatabaseTask {
   VehicleSelectTask(DataCallback callback) {
      super(callback);
   }

   protected final Object dbOperation(Object[] params) throws SQLException {
      SoldaniaVehicle[] vehicles = (SoldaniaVehicle[])params;
      // The parameter array is cast but never read; only the first DAO row is returned.
      return SoldaniaVehicleRepository.getDao().selectFirst();
   }
}
