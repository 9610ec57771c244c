/*
 * Background query that returns stored Robbins vehicles to the data callback, ordered either by
 * date or by make name.
 */
package app.robbins.sync;

import callback.DataCallback;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.List;

final class VehicleQueryTask extends DatabaseTask<Void, List<RobbinsVehicle>> {
    final Boolean sortByDate;
    /**
     * Always null from the only constructor, so getVehiclesByDate receives null.
     */
    final Integer year;

    VehicleQueryTask(final DataCallback<List<RobbinsVehicle>> dataCallback, final Boolean sortByDate) {
        super(dataCallback);
        this.sortByDate = sortByDate;
        this.year = null;
    }

    @Override
    protected List<RobbinsVehicle> dbOperation(final Void... params) throws SQLException {
        List<RobbinsVehicle> list;
        // True selects date order using year; false orders by make name.
        if (VehicleQueryTask.this.sortByDate) {
            list = VehicleSyncManager.getRobbinsVehicleDao().getVehiclesByDate(VehicleQueryTask.this.year);
        } else {
            list = VehicleSyncManager.getRobbinsVehicleDao().getVehiclesByMakeName();
        }
        return list;
    }
}
