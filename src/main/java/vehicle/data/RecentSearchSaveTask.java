/*
 * Stores a recent search after removing any stored vehicle with the same id, but only for vehicles
 * that have a recommended product.
 */
package vehicle.data;

import com.cynovia.common.model.vehicle.RecentSearch;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class RecentSearchSaveTask extends DatabaseTask<Void, Void> {

    final Vehicle vehicle;
    final RecentSearch search;

    @Override
    protected Void dbOperation(Void ... params) throws SQLException {
        // Vehicles without a recommended product are not saved at all, and nothing is deleted for
        // them.
        if (vehicle.getRecommendedProduct() != null) {
            Vehicle selectedVehicle = VehicleRecentSearches.getVehicleDao().selectById(vehicle.getId());
            if (selectedVehicle != null) {
                // The earlier row for this id is removed before the new search is written, so one
                // vehicle does not appear twice.
                VehicleRecentSearches.getVehicleDao().deleteCascade(selectedVehicle, false);
            }

            VehicleRecentSearches.getRecentSearchDao().createOrUpdate(search);
        }
        return null;
    }

    RecentSearchSaveTask(Vehicle vehicle, RecentSearch search) {
        // Passes no listener, so callers get no result or completion signal.
        super(null);
        this.vehicle = vehicle;
        this.search = search;
    }
}
