/*
 * Handles the device returned after registration. It stores the device with the hashed unique id
 * as its device id, replacing any previously stored device. It then attaches the device to the
 * anonymous user if one is loaded and passes it to DeviceSync.putDevice.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import com.cynovia.common.util.DeviceUtils;

import java.sql.SQLException;

import config.AppConfig;
import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.SimpleCallback;

/**
 * <p>Listener for device retrieval after registration.</p>
 */
final class DeviceRegisterCallback extends RobbinsAsyncServiceListener
{

    final SimpleCallback callback;

    DeviceRegisterCallback(SimpleCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public Object onSuccessBackground(Object wsResult, Boolean isSameAsBefore) throws SQLException
    {
        RobbinsDevice device = (RobbinsDevice) wsResult;

        // Persist the device. Replace any previous.
        device.setDeviceId(DeviceUtils.getHashedUniqueId());
        DeviceSync.getDeviceDao().cleanAndInsert(device);
        RobbinsAnonymousUser anonymousUser = AppConfig.anonymousUser;
        if (anonymousUser != null)
        {
            anonymousUser.setDevice(device);
        }
        return device;
    }

    @Override
    public void onSuccessUi(Object result)
    {
        // The callback is handed on together with the device.
        DeviceSync.putDevice((RobbinsDevice) result, callback);
    }

    @Override
    public void onFailure(ServiceError error)
    {
        // Failures are delivered as null data rather than as a failure, so the callback sees null
        // instead of an error.
        ListenerTracker.deliverData(callback, null);
    }

}
