/*
 * Handles the server's device query started by DeviceSync.fetchDevices. On success, the first
 * stored device, if any, gets DeviceSync's current id in the background, and the callback then
 * receives null data. On failure, the first stored device is read by a SelectFirstDeviceTask and
 * passed to a DeviceLookupCallback, which reports through this listener's callback.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.robbins.RobbinsDeviceDao;
import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import app.ui.util.ListenerTracker;
import error.ServiceError;

import callback.SimpleCallback;

import java.sql.SQLException;

@Instrumented
final class DeviceSyncListener extends RobbinsAsyncServiceListener {

    /**
     * Callback notified when the device step ends; DeviceLookupCallback reads it directly.
     */
    final SimpleCallback listener;

    DeviceSyncListener(final SimpleCallback listener) {
        this.listener = listener;
    }

    @Override
    public Object onSuccessBackground(Object result, Boolean isCachedData) throws SQLException {
        final RobbinsDevice newDevice = (RobbinsDevice) result;
        // Only the first stored row is rewritten; the server response itself is not saved here.
        RobbinsDevice old = new RobbinsDeviceDao().selectFirst();
        if (old != null) {
            old.getDeviceId();
            old.setDeviceId(DeviceSync.getDeviceId());
            new RobbinsDeviceDao().update(old);
        }
        return newDevice;
    }

    @Override
    public void onSuccessUi(Object result) {
        final RobbinsDevice newDevice = (RobbinsDevice) result;

        ListenerTracker.deliverData(listener, null);
    }

    @Override
    public void onFailure(ServiceError serviceError) {
        // Fall back to the locally stored device
        AsyncTaskInstrumentation.execute(new SelectFirstDeviceTask(new DeviceLookupCallback(this)), new Void[0]);
    }
}
