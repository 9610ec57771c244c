/*
 * Local storage for a single vehicle, with every operation run as a database task through
 * AsyncTaskInstrumentation. Reads take the first stored row. Replace deletes every row before
 * writing, and deleteVehicleIfMatches clears the store only when the first row has the given id.
 * updateVehicles refreshes that first row from a list of synced vehicles. All tasks share the
 * static DAO through getDao.
 */
package soldania;

import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaVehicleDao;
import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.DataCallback;
import callback.DataListener;

import java.sql.SQLException;
import java.util.List;

@Instrumented
public final class SoldaniaVehicleRepository {
   private static SoldaniaVehicleRepository instance;
   private static SoldaniaVehicleDao dao;

   static {
      dao = new SoldaniaVehicleDao();
   }

   public static SoldaniaVehicleRepository getInstance() {
      // The instance is created lazily on the first call and reused afterwards.
      if(instance == null) {
         instance = new SoldaniaVehicleRepository();
      }

      return instance;
   }

   public static void fetchVehicle(DataCallback callback) {
      // The empty vehicle array only fills the task's parameter slot; VehicleSelectTask does not
      // read it.
      AsyncTaskInstrumentation.execute(new VehicleSelectTask(callback), new SoldaniaVehicle[0]);
   }

   public static void deleteVehicleIfMatches(final RobbinsVehicle robbinsVehicle, DataListener listener) {
      AsyncTaskInstrumentation.execute(new DatabaseTask(listener) {
         protected final Object dbOperation(Object[] params) throws SQLException {
            Void[] voids = (Void[])params;
            SoldaniaVehicle vehicle = SoldaniaVehicleRepository.getDao().selectFirst();
            // Everything is deleted only when the first stored vehicle's id equals the given
            // vehicle's id; the stored id must be non-null for equals.
            if(vehicle != null && vehicle.getRobbinsId().equals(robbinsVehicle.getRobbinsId())) {
               SoldaniaVehicleRepository.getDao().deleteAll();
            }

            return null;
         }
      }, new Void[0]);
   }

   public static void replaceVehicle(SoldaniaVehicle vehicle, DataListener listener) {
      AsyncTaskInstrumentation.execute(new DatabaseTask(listener) {
         protected final Object dbOperation(Object[] params) throws SQLException {
            // The vehicle arrives through the parameter array built in the execute call, and it is
            // also the task's result for the listener.
            SoldaniaVehicle newVehicle = ((SoldaniaVehicle[])params)[0];
            // Deleting before writing leaves the new vehicle as the only stored row.
            SoldaniaVehicleRepository.getDao().deleteAll();
            SoldaniaVehicleRepository.getDao().createOrUpdate(newVehicle);
            return newVehicle;
         }
      }, new SoldaniaVehicle[]{vehicle});
   }

   public static void updateVehicles(List vehicles) {
      AsyncTaskInstrumentation.execute(new VehicleSyncTask(vehicles), new Void[0]);
   }

   static SoldaniaVehicleDao getDao() {
      return dao;
   }
}
