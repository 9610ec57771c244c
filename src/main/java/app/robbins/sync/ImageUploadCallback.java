/*
 * Handles the outcome of posting a vehicle image. A returned image wrapper is saved by a
 * VehicleImageSaveTask run through the instrumented AsyncTask executor. Failures end at the
 * listener of the owning VehicleImageUpdater.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.service.robbins.wrapper.VehicleImageWrapper;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import error.ServiceError;

/**
 * Callback to handle the result of a vehicle image upload started by {@link VehicleImageUpdater}.
 */
@Instrumented
final class ImageUploadCallback extends RefreshCallback
{
    final VehicleImageUpdater parent;

    ImageUploadCallback(VehicleImageUpdater parent)
    {
        this.parent = parent;
    }

    /**
     * Successful request result.
     *
     * @param result The returned {@link VehicleImageWrapper}.
     */
    @Override
    public void onRefresh(Object result)
    {
        VehicleImageWrapper wrapper = (VehicleImageWrapper) result;
        // The save task gets the updater's listener, so the final outcome reaches the same place
        // as the failures below.
        VehicleImageSaveTask task = new VehicleImageSaveTask(this, parent.listener, wrapper);
        AsyncTaskInstrumentation.execute(task, new RobbinsVehicle[0]);
    }

    @Override
    public void onFailure(ServiceError error)
    {
        // A retryable failure is reported as a null result, so the caller carries on. Any other
        // failure is passed on as a failure.
        if (error.isRetryable())
            ListenerTracker.deliverResult(parent.listener, null);
        else
            ListenerTracker.deliverFailure(parent.listener, error);
    }
}
