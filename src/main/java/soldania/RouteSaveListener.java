/*
 * Saves a route locally after the service call succeeds. onSuccessBackground writes the route
 * through the route DAO with createOrUpdate, and onSuccessUi then reports completion to the
 * callback with no data. Of the two listeners, the first goes to the base class and only the
 * callback field receives the outcome here.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;

import callback.RefreshListener;
import app.ui.util.ListenerTracker;
import error.ServiceError;

import java.sql.SQLException;

final class RouteSaveListener extends RobbinsAuthAsyncServiceListener {
   final SoldaniaRoute route;
   final RefreshListener callback;

   RouteSaveListener(RefreshListener listener, SoldaniaRoute route, RefreshListener callback) {
      super(listener);
      this.route = route;
      this.callback = callback;
   }

   public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
      Void nothing = ((Void)result);
      // The local write happens only on service success, so a failed call leaves the stored route
      // as it was.
      RouteSyncManager.getRouteDao().createOrUpdate(this.route);
      return null;
   }

   public final void onSuccessUi(Object result) {
      Void nothing = ((Void)result);
      // Completion carries null data; the route itself is not passed back.
      ListenerTracker.deliverData(this.callback, null);
   }

   /**
    * Failure is delivered with the service error, so callers can tell causes apart.
    */
   public final void onFailure(ServiceError error) {
      ListenerTracker.deliverFailure(this.callback, error);
   }

}
