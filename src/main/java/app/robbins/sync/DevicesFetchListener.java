/*
 * Handles the server's device response in a refresh chain. On success it resets OneTimeMessageSync
 * and asks RobbinsUserManager for the devices of the response's anonymous user, continuing in
 * AnonUserUpdateCallback. On failure the base listener is told first, then the error goes to
 * analytics tagged with the device id.
 */
package app.robbins.sync;

import analytics2.AnalyticsTracker;
import callback.RefreshCallback;
import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;
import com.cynovia.common.util.DeviceUtils;
import error.ServiceError;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

final class DevicesFetchListener extends RobbinsAsyncServiceListener {

    final RefreshCallback callback;

    DevicesFetchListener(RefreshCallback listener, RefreshCallback callback) {
        // The first RefreshCallback goes to the base listener; the second is kept in a field.
        super(listener);
        this.callback = callback;
    }

    @Override
    public void onSuccessUi(Object result) {
        OneTimeMessageSync.reset();
        RobbinsUserManager.fetchUserDevices(((RobbinsDevice) result).getAnonUserId(), new AnonUserUpdateCallback(this));
    }

    @Override
    public Object onSuccessBackground(Object result, Boolean isCachedData) throws SQLException {

        return (RobbinsDevice)result;
    }

    @Override
    public void onFailure(ServiceError serviceError) {
        super.onFailure(serviceError);
        Map<String, String> map = new HashMap<String, String>();
        // An empty string is used when no hashed id exists, so the map never holds null.
        map.put("deviceId", (DeviceUtils.getHashedUniqueId() != null) ? DeviceUtils.getHashedUniqueId() : "");
        AnalyticsTracker.getInstance().addError("robbinsDevices", serviceError, map);
    }

}
