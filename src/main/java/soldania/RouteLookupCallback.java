/*
 * Receives a route loaded from the database and, if one was found, starts a RouteExportTask on an
 * instrumented AsyncTask. The route id, the target folder path (from exportToDownloads) and the
 * listener are kept in package-visible fields of this callback.
 */
package soldania;

import callback.DataCallback;
import callback.DataListener;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Exports a given SoldaniaRoute into an external folder of the mobile phone
 */
@Instrumented
final class RouteLookupCallback extends DataCallback<SoldaniaRoute> {

    final String downloadPath;
    final DataListener callback;
    final String routeId;

    RouteLookupCallback(String routeId, String downloadPath, DataListener callback) {
        this.routeId = routeId;
        this.downloadPath = downloadPath;
        this.callback = callback;
    }

    @Override
    public void onData(SoldaniaRoute route) {
        // When the route is null, this method makes no call to the stored listener.
        if (route != null) {
            AsyncTaskInstrumentation.execute(new RouteExportTask(this, route), new Void[0]);
        }
    }

}
