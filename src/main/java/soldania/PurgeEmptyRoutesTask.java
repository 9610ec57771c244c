/*
 * Deletes stored routes that were never uploaded and have no duration, and returns the remaining
 * routes to the listener.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import callback.DataListener;

final class PurgeEmptyRoutesTask extends DatabaseTask {

    PurgeEmptyRoutesTask(DataListener dataListener) {
        super(dataListener);
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        List<SoldaniaRoute> soldaniaRoutes = RouteSyncManager.getRouteDao().selectAllWithNoLocations();
        Iterator<SoldaniaRoute> iterator = soldaniaRoutes.iterator();
        while (iterator.hasNext()) {
            SoldaniaRoute soldaniaRoute = iterator.next();
            // Both conditions must hold, so a route that is uploaded, or one with any non-null
            // duration, stays.
            if (!soldaniaRoute.isUploaded() && soldaniaRoute.getDuration() == null) {//drop routes that were never uploaded and have no duration
                // Removing through the iterator keeps the returned list in step with the database
                // and avoids a ConcurrentModificationException.
                iterator.remove();
                // remove from database
                RouteSyncManager.getRouteDao().delete(soldaniaRoute);
            }
        }
        return soldaniaRoutes;
    }
}
