/*
 * Database task that loads one stored route by the id given to its constructor, ignoring the task
 * input, and clears the route's location and event lists before handing it to the listener.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.DataListener;

import java.sql.SQLException;

final class RouteLoadTask extends DatabaseTask<String, SoldaniaRoute> {
    final String routeId;

    @Override
    protected SoldaniaRoute dbOperation(String[] input) throws SQLException {
        SoldaniaRoute route = RouteSyncManager.getRouteDao().selectById(routeId);

        if (route != null) {
            route.setLocationList(null);
            route.setEventList(null);
        }

        return route;
    }

    RouteLoadTask(DataListener listener, String routeId) {
        super(listener);
        this.routeId = routeId;
    }
}
