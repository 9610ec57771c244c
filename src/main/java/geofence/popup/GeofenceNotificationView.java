package geofence.popup;

/**
 * Marks the screen that hosts the geofence notification dialog; the dialog finishes it when it is
 * dismissed.
 */
public interface GeofenceNotificationView {
}
