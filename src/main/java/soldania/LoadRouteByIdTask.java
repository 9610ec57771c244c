/*
 * Reads one route by id inside a DatabaseTask and, when it exists, fills its location and event
 * lists through RouteSyncManager before returning it as the task result for the DataCallback.
 */
package soldania;

import callback.DataCallback;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

/**
 * Task to load a route and its details
 */
final class LoadRouteByIdTask extends DatabaseTask {
    private final RouteSyncManager manager;
    private final String routeId;

    LoadRouteByIdTask(RouteSyncManager manager, DataCallback<SoldaniaRoute> callback, String routeId) {
        super(callback);
        this.manager = manager;
        this.routeId = routeId;
    }

    @Override
    protected Object dbOperation(Object[] params) throws SQLException {
        SoldaniaRoute trip = RouteSyncManager.getRouteDao().selectById(routeId);
        // An unknown id yields null, which is returned without loading details; getRoute treats
        // null like a route without locations and fetches from the server.
        if (trip != null) {
            // An SQLException raised while loading details is rethrown unwrapped by sneakyThrow.
            RouteSyncManager.loadRouteDetailsUnchecked(manager, trip);
        }
        return trip;
    }
}
