/*
 * Finds this device's entry in a device list by its hashed unique id. Also starts a device fetch
 * through DeviceSync, beginning with an anonymous-user register step.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.util.DeviceUtils;

import callback.RefreshCallback;

import java.util.List;

public final class RobbinsDeviceUtils {
  public static RobbinsDevice findCurrentDevice (List<RobbinsDevice> devices) {
    String deviceId = DeviceUtils.getHashedUniqueId();
    // A null list returns null, and so does a list in which no device id matches.
    if (devices != null)
      for (RobbinsDevice device : devices) {
        if (deviceId.equals(device.getDeviceId()))
          return device;
      }
    return null;
  }

  public static void fetchDevices (RefreshCallback callback, boolean registerFirst) {
    DeviceSync.setUp(new AnonUserRegisterStep(callback, registerFirst));
  }
}
