/*
 * Static entry points for registering this device with the backend. setUp stores the hashed unique
 * id and a RobbinsDeviceDao in static fields, then checks the stored device on the thread pool. It
 * has to run before fetchDevices, which queries by that stored id, and before putDevice, whose
 * success path writes through the stored DAO. putDevice sends a device under the current hashed
 * id, saves the server's copy and then gives its callback null data. A failed request also gives
 * null data, so callers continue either way.
 */
package app.robbins.sync;

import android.os.AsyncTask;

import callback.SimpleCallback;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.robbins.RobbinsDeviceDao;
import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import com.cynovia.common.service.robbins.devices.GetDevicesParam;
import com.cynovia.common.service.robbins.devices.PutDeviceParam;
import com.cynovia.common.service.robbins.devices.RobbinsDevicesWebServiceFactory;
import com.cynovia.common.util.DeviceUtils;
import app.ui.util.ListenerTracker;
import error.ServiceError;

import java.sql.SQLException;

/**
 * Synchronizing device state with backend operations.
 */
@Instrumented
public final class DeviceSync {

    /**
     * Hashed unique id captured by setUp; null until setUp runs.
     */
    private static String deviceId;
    private static RobbinsDeviceDao dao;

    public static void fetchDevices(final SimpleCallback<Void> listener) {
        DeviceUtils.getHashedUniqueId();

        RobbinsDevicesWebServiceFactory.getInstance().createGetDevicesWebService().execute(
                new GetDevicesParam(deviceId),
                new DeviceSyncListener(listener));
    }


    /**
     * Stores the current device id and runs the stored device check in the background.
     */
    public static void setUp(final SimpleCallback<Void> listener) {
        deviceId = DeviceUtils.getHashedUniqueId();

        dao = new RobbinsDeviceDao();

        // THREAD_POOL_EXECUTOR lets the check run alongside other AsyncTasks rather than queueing
        // behind them on the serial default executor.
        AsyncTaskInstrumentation.executeOnExecutor(new DeviceIdMatchTask(new AccountCheckListener(listener)), AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public static void putDevice(final RobbinsDevice device, final SimpleCallback<Void> listener) {
        // The outgoing id is always replaced with this device's hashed id, whatever the caller
        // set.
        device.setDeviceId(DeviceUtils.getHashedUniqueId());
        RobbinsDevicesWebServiceFactory.getInstance().createPutDeviceWebService().execute(new PutDeviceParam(device), new RobbinsAsyncServiceListener() {

            @Override
            public Object onSuccessBackground(Object result, Boolean isCachedData) throws SQLException {
                RobbinsDevice newDevice = (RobbinsDevice) result;
                // cleanAndInsert replaces the stored device with the server's copy in the
                // background, before onSuccessUi notifies the callback.
                getDeviceDao().cleanAndInsert(newDevice);

                return null;
            }

            @Override
            public void onSuccessUi(Object result) {
                RobbinsDevice newDevice = (RobbinsDevice) result;
                ListenerTracker.deliverData(listener, null);
            }

            @Override
            public void onFailure(ServiceError serviceError) {
                "02:00:00:00:00:00".equals(DeviceUtils.getMacAddress());

                ListenerTracker.deliverData(listener, null);
            }
        });

    }

    static String getDeviceId() {
        return deviceId;
    }

    static RobbinsDeviceDao getDeviceDao() {
        return dao;
    }

}
