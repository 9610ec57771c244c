/*
 * Reads up to limit recent searches from the database and returns the vehicles they hold, using
 * DatabaseTask to run the query.
 */
package vehicle.data;

import com.cynovia.common.model.vehicle.RecentSearch;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.DataCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The result list is never null: it is empty when nothing is stored.
 */
final class RecentSearchLoadTask extends DatabaseTask<Void, ArrayList<Vehicle>> {

    final Integer limit;

    @Override
    protected ArrayList<Vehicle> dbOperation(Void ... params) throws SQLException {
        ArrayList<Vehicle> results = new ArrayList<>();
        // The limit is handed straight to the DAO, so its meaning for null or zero depends on
        // getLatestSearches.
        List<RecentSearch> recentSearches = VehicleRecentSearches.getRecentSearchDao().getLatestSearches(limit);
        if (recentSearches != null) {
            for(RecentSearch s :  recentSearches) {
                // Searches without a vehicle are skipped, so the result can hold fewer items than
                // limit.
                if (s.getVehicle() != null) {
                    results.add(s.getVehicle());
                }
            }
        }
        return results;
    }

    RecentSearchLoadTask(DataCallback listener, Integer limit) {
        super(listener);
        this.limit = limit;
    }
}
