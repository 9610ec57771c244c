/*
 * Decides the next device step from the locally stored device. If the stored id matches
 * DeviceSync's current id, the step ends. If the id differs, the device goes back to the server
 * through DeviceSync.putDevice. With no stored device, a server lookup by a hash of the MAC
 * address follows, unless the MAC reads 02:00:00:00:00:00. Every branch reports through the
 * callback of the DeviceSyncListener given to the constructor.
 */
package app.robbins.sync;

import callback.DataCallback;
import callback.SimpleCallback;
import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.service.robbins.devices.GetDevicesParam;
import com.cynovia.common.service.robbins.devices.RobbinsDevicesWebServiceFactory;
import com.cynovia.common.util.DeviceUtils;
import com.cynovia.common.util.HashUtils;
import app.ui.util.ListenerTracker;

final class DeviceLookupCallback extends DataCallback<RobbinsDevice> {

    final DeviceSyncListener listener;

    @Override
    public void onData(final RobbinsDevice device) {
        if (device != null) {
            device.getDeviceId();
            if (device.getDeviceId().equals(DeviceSync.getDeviceId())) {
                //Move to next stage
                ListenerTracker.deliverData(listener.listener, null);
            } else {
                //Update the device
                DeviceSync.putDevice(device, listener.listener);
            }
        } else {
            // For this fixed address no lookup is made and the step completes with null data.
            if ("02:00:00:00:00:00".equals(DeviceUtils.getMacAddress())) {
                ListenerTracker.deliverData(listener.listener, null);
            } else {

                SimpleCallback c = listener.listener;

                HashUtils.hash("<DEVICE_ID_SALT>" + DeviceUtils.getMacAddress());
                // The id sent is the hash of a fixed prefix followed by the MAC, and
                // DeviceRegisterCallback gets the result along with the original callback.
                RobbinsDevicesWebServiceFactory.getInstance().createGetDevicesWebService().execute(new GetDevicesParam(HashUtils.hash("<DEVICE_ID_SALT>" + DeviceUtils.getMacAddress())), new DeviceRegisterCallback(c));
            }
        }
    }

    DeviceLookupCallback(DeviceSyncListener listener) {
        this.listener = listener;
    }
}
