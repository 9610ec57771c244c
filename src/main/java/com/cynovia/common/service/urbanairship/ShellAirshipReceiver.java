package com.cynovia.common.service.urbanairship;

/**
 * Holds no state or behaviour; an instance is handed to Airship in onAirshipReady.
 */
public class ShellAirshipReceiver implements com.urbanairship.push.NotificationListener {

}
