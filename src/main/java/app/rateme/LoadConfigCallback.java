/*
 * Finishes loading the rate-me config for a caller's SimpleCallback. A loaded config is cached in
 * AppConfig.rateMeConfig and delivered. When the load returns null or fails, a fresh default
 * config is cached instead and saved through SaveConfigTask, and SaveConfigCallback delivers it to
 * the same caller after the save.
 */
package app.rateme;

import com.cynovia.common.model.rateme.RateMeConfig;

import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.SimpleCallback;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import config.AppConfig;
import error.ServiceError;

final class LoadConfigCallback extends DataCallback {
    final SimpleCallback owner;

    LoadConfigCallback(SimpleCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onData(Object data) {
        RateMeConfig config = (RateMeConfig) data;
        if (config != null) {
            AppConfig.rateMeConfig = config;
            ListenerTracker.deliverData(owner, config);
        }
        else {
            // The shared config must be set before the save task runs, because SaveConfigTask
            // writes whatever AppConfig.rateMeConfig holds when it executes.
            AppConfig.rateMeConfig = new RateMeConfig();
            DataCallback callback = new SaveConfigCallback(owner);
            AsyncTaskInstrumentation.execute(new SaveConfigTask(callback), new Void[0]);
        }
    }

    @Override
    public void onFailure(ServiceError error) {
        AppConfig.rateMeConfig = new RateMeConfig();
        DataCallback callback = new SaveConfigCallback(owner);
        AsyncTaskInstrumentation.execute(new SaveConfigTask(callback), new Void[0]);
    }
}
