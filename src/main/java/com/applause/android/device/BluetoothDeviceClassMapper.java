/*
 * Turns a BluetoothClass into two readable labels, one for its major device class and one for its
 * full device class. The constructor stores the class and runs both mapping switches once. After
 * that the getters only return the stored strings, and nothing in the class changes them. The two
 * switches read different values from the same BluetoothClass and do not share results, so their
 * order does not matter. Every label is a fixed string, with "unknown" as the fallback in both
 * switches.
 */
package com.applause.android.device;

import android.bluetooth.BluetoothClass;

/**
 * Maps the major and minor device class constants of a {@link BluetoothClass} to readable names.
 */
public class BluetoothDeviceClassMapper {
  /**
   * Read only by the two mapping methods that the constructor calls; no getter exposes it.
   */
  private BluetoothClass bluetoothClass;
  /**
   * Set only by mapMajorClass, so it holds exactly one of the major labels from that switch.
   */
  private String majorClass;
  /**
   * Set only by mapMinorClass. Because of that switch's default case, it is "unknown" for any
   * device class without a case.
   */
  private String minorClass;

  /**
   * Rejects null up front. Both labels are computed once here, so the getters never return null.
   */
  public BluetoothDeviceClassMapper(BluetoothClass bluetoothClass) {
    // Checking here gives a clear message; without it, the first switch would fail later with a
    // NullPointerException.
    if (bluetoothClass == null) {
      throw new IllegalArgumentException("Bluetooth class must not be null");
    }
    this.bluetoothClass = bluetoothClass;

    // Both calls are required, because these are the only places the label fields are assigned.
    // Skipping either one would leave its getter returning null.
    this.mapMajorClass();
    this.mapMinorClass();
  }

  private void mapMajorClass() {
    // getMajorDeviceClass() gives only the major bits. Any value not listed, including majors the
    // platform may add, maps to "unknown".
    switch (this.bluetoothClass.getMajorDeviceClass()) {
      // Example: a laptop's major bits match COMPUTER and give "computer", while its full class
      // matches COMPUTER_LAPTOP in the next switch and gives "laptop".
      case BluetoothClass.Device.Major.AUDIO_VIDEO:
        majorClass = "audio/video";
        // Each case must end in break. Without it, control falls through and the next case
        // overwrites the label.
        break;
      case BluetoothClass.Device.Major.COMPUTER:
        majorClass = "computer";
        break;
      case BluetoothClass.Device.Major.HEALTH:
        majorClass = "health";
        break;
      case BluetoothClass.Device.Major.IMAGING:
        majorClass = "imaging";
        break;
      case BluetoothClass.Device.Major.MISC:
        majorClass = "miscellaneous";
        break;
      case BluetoothClass.Device.Major.NETWORKING:
        majorClass = "networking";
        break;
      case BluetoothClass.Device.Major.PERIPHERAL:
        majorClass = "peripheral";
        break;
      case BluetoothClass.Device.Major.PHONE:
        majorClass = "phone";
        break;
      case BluetoothClass.Device.Major.TOY:
        majorClass = "toy";
        break;
      // An uncategorized major still gets a real label here, but the minor switch has no case for
      // it, so its minor label is "unknown".
      case BluetoothClass.Device.Major.UNCATEGORIZED:
        majorClass = "uncategorized";
        break;
      case BluetoothClass.Device.Major.WEARABLE:
        majorClass = "wearable";
        break;
      default:
        majorClass = "unknown";
        break;
    }
  }

  private void mapMinorClass() {
    // getDeviceClass() returns the major and minor bits together, so each constant here belongs to
    // one major class and cannot match a device of another. The same minor label, such as
    // "uncategorized", appears under several majors, so read it together with getMajorClass().
    switch (this.bluetoothClass.getDeviceClass()) {
      // AUDIO_VIDEO
      case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
        // Example: headphones give "audio/video" from the major switch and, because their full
        // class equals AUDIO_VIDEO_HEADPHONES, "headphones" from this switch.
        minorClass = "car audio";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER:
        minorClass = "camcorder";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
        minorClass = "hands-free";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
        minorClass = "headphones";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO:
        // Labels keep their own capitalization, as in "Hi-Fi audio", "VCR" and "ISDN", so code
        // comparing labels must match the exact text.
        minorClass = "Hi-Fi audio";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
        minorClass = "loudspeaker";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE:
        minorClass = "microphone";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO:
        minorClass = "portable audio";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX:
        // The "(?)" is part of the returned label.
        minorClass = "set top box (?)";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED:
        minorClass = "uncategorized";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_VCR:
        minorClass = "VCR";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA:
        minorClass = "video camera";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CONFERENCING:
        minorClass = "video conferencing";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER:
        // Some labels contain symbols such as "&" and "/", so they may need escaping if placed
        // into markup.
        minorClass = "video display & loudspeaker";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY:
        minorClass = "video gaming toy";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
        minorClass = "video monitor";
        break;
      case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
        minorClass = "wearable headset";
        break;
      // COMPUTER
      case BluetoothClass.Device.COMPUTER_DESKTOP:
        minorClass = "desktop";
        break;
      case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
        minorClass = "handheld PC (PDA)";
        break;
      case BluetoothClass.Device.COMPUTER_LAPTOP:
        minorClass = "laptop";
        break;
      case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
        minorClass = "palm-size PC (PDA)";
        break;
      case BluetoothClass.Device.COMPUTER_SERVER:
        minorClass = "server";
        break;
      case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
        minorClass = "uncategorized";
        break;
      case BluetoothClass.Device.COMPUTER_WEARABLE:
        minorClass = "wearable";
        break;
      // HEALTH
      case BluetoothClass.Device.HEALTH_BLOOD_PRESSURE:
        minorClass = "blood pressure";
        break;
      case BluetoothClass.Device.HEALTH_DATA_DISPLAY:
        minorClass = "data display";
        break;
      case BluetoothClass.Device.HEALTH_GLUCOSE:
        minorClass = "glucose";
        break;
      case BluetoothClass.Device.HEALTH_PULSE_OXIMETER:
        minorClass = "pulse oximeter";
        break;
      case BluetoothClass.Device.HEALTH_PULSE_RATE:
        minorClass = "pulse rate";
        break;
      case BluetoothClass.Device.HEALTH_THERMOMETER:
        minorClass = "thermometer";
        break;
      case BluetoothClass.Device.HEALTH_UNCATEGORIZED:
        minorClass = "uncategorized";
        break;
      case BluetoothClass.Device.HEALTH_WEIGHING:
        minorClass = "weighing";
        break;
      // PHONE
      case BluetoothClass.Device.PHONE_CELLULAR:
        minorClass = "cellular";
        break;
      case BluetoothClass.Device.PHONE_CORDLESS:
        minorClass = "cordless";
        break;
      case BluetoothClass.Device.PHONE_ISDN:
        minorClass = "ISDN";
        break;
      case BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY:
        minorClass = "modem/gateway";
        break;
      case BluetoothClass.Device.PHONE_SMART:
        // A smartphone maps to "phone" as its major label and "smartphone" here.
        minorClass = "smartphone";
        break;
      case BluetoothClass.Device.PHONE_UNCATEGORIZED:
        minorClass = "uncategorized";
        break;
      // TOY
      case BluetoothClass.Device.TOY_CONTROLLER:
        minorClass = "controller";
        break;
      case BluetoothClass.Device.TOY_DOLL_ACTION_FIGURE:
        minorClass = "doll action figure";
        break;
      case BluetoothClass.Device.TOY_GAME:
        minorClass = "game";
        break;
      case BluetoothClass.Device.TOY_ROBOT:
        minorClass = "robot";
        break;
      case BluetoothClass.Device.TOY_UNCATEGORIZED:
        minorClass = "uncategorized";
        break;
      case BluetoothClass.Device.TOY_VEHICLE:
        minorClass = "vehicle";
        break;
      // WEARABLE
      case BluetoothClass.Device.WEARABLE_GLASSES:
        minorClass = "glasses";
        break;
      case BluetoothClass.Device.WEARABLE_HELMET:
        minorClass = "helmet";
        break;
      case BluetoothClass.Device.WEARABLE_JACKET:
        minorClass = "jacket";
        break;
      case BluetoothClass.Device.WEARABLE_PAGER:
        minorClass = "pager";
        break;
      case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
        minorClass = "uncategorized";
        break;
      case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
        minorClass = "wrist watch";
        break;
      // UNKNOWN
      default:
        // Networking, peripheral, imaging, miscellaneous and uncategorized majors have no minor
        // cases above, so those devices always get "unknown" here.
        minorClass = "unknown";
        break;
    }
  }

  /**
   * Labels are fixed English strings, not localized resources.
   */
  public String getMajorClass() {
    // Never null after construction, because the major switch assigns a label on every path.
    return majorClass;
  }

  /**
   * Example: a networking device has no case in the minor switch, so this returns "unknown" while
   * getMajorClass returns "networking".
   */
  public String getMinorClass() {
    return minorClass;
  }
}
