/*
 * Decides how a built request is run. With a connection, it simply sends the request. Offline, it
 * hands the request to a NetworkRequestTask when the request has offline JSON, and otherwise
 * reports a network failure to the listener.
 */
package network.request;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import error.ServiceError;
import request.BaseRequestListener;
import app.network.request.HttpRequest;
import app.ui.util.NetworkMonitor;

public final class NetworkRequestExecutor<P, T> {
    private RequestCallbackHolder<P, T> callbackHolder = new RequestCallbackHolder<P, T>();

    public final void execute(BaseRequestListener<T> callback, HttpRequest<T> request, P param) {
        if (!NetworkMonitor.isConnected()) {
            callbackHolder.getClass();
            /*Network is not present*/
            if (request.getOfflineJson() == null) {

                // Offline with no offline JSON, the failure is marked as a network error and
                // carries a null body. With a null callback nothing is reported.
                ServiceError se = new ServiceError();
                se.markNetworkError();
                se.setRequest(request);
                se.setMessage("No network connection.");
                if (callback != null) {
                    callback.callOnFailureAndFinish(request, null, se);
                }
            }
            else {
                // The request and callback are run as an async task through the instrumentation
                // wrapper, with no task arguments.
                NetworkRequestTask cacheTask = new NetworkRequestTask(request, callback);

                AsyncTaskInstrumentation.execute(cacheTask, new Void[0]);
            }
        }
        /*Execute request*/
        else {

            // The connected path only calls send(); this method delivers nothing to callback
            // itself.
            request.send();
        }
    }
}
