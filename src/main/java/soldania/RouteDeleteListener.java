package soldania;

import error.ServiceError;
import callback.FullCallback;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;

import java.net.HttpURLConnection;
import java.sql.SQLException;

/**
 * Deletes the local route once the server delete succeeds.
 */
final class RouteDeleteListener extends RobbinsAuthAsyncServiceListener {
    final SoldaniaRoute route;
    final FullCallback callback;
    final RouteSyncManager repository;

    @Override
    public Object onSuccessBackground(Object item, Boolean online) throws SQLException {
        Void voidItem = (Void) item;
        return null;
    }

    @Override
    public void onSuccessUi(Object item) {
        Void voidItem = (Void) item;

        // Call the static method deleteRoute from RouteSyncManager
        repository.getClass();
        RouteSyncManager.deleteRoute(route, callback);
    }

    @Override
    public void onFailure(ServiceError serviceError) {
        // A 400 or 404 from the server also removes the local copy; any other error leaves the
        // route in place and is passed on to the super listener.
        if (serviceError.getStatusCode() != null &&
                (serviceError.getStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST || serviceError.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND)) {

            // Call the static method deleteRoute from RouteSyncManager
            repository.getClass();
            RouteSyncManager.deleteRoute(route, callback);
        } else {
            super.onFailure(serviceError);
        }
    }

    RouteDeleteListener(RouteSyncManager repository,
                        FullCallback listener,
                        SoldaniaRoute route,
                        FullCallback callback) {
        super(listener);
        this.repository = repository;
        this.route = route;
        this.callback = callback;
    }
}
