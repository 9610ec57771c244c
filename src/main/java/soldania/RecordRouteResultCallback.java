/*
 * After a recording stops, clears all stored data on a background task that reports to the given
 * listener.
 */
package soldania;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import callback.DataCallback;
import callback.DataListener;

final class RecordRouteResultCallback extends DataCallback {

    final DataListener<Void> listener;

    RecordRouteResultCallback(DataListener<Void> listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onData(Object result) {
        // The stop result is ignored; only its arrival triggers the clear.
        AsyncTaskInstrumentation.execute(new ClearAllDataTask(listener), new Void[]{});
    }
}
