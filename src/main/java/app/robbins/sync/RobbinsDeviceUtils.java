package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.util.DeviceUtils;

import callback.RefreshCallback;

import java.util.List;

/**
 * Helpers for the device list of the current user.
 */
public final class RobbinsDeviceUtils {
  /**
   * Matches on the hashed unique id of this device. Returns null for a null list or when nothing
   * matches.
   */
  public static RobbinsDevice findCurrentDevice (List<RobbinsDevice> paramList) {
    String str = DeviceUtils.getHashedUniqueId();
    if (paramList != null)
      for (RobbinsDevice device : paramList) {
        if (str.equals(device.getDeviceId()))
          return device;
      }
    return null;
  }

  public static void fetchDevices (RefreshCallback paramRefreshCallback, boolean paramBoolean) {
    DeviceSync.setUp(new AnonUserRegisterStep(paramRefreshCallback, paramBoolean));
  }
}
