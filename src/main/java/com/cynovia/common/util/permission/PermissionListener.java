package com.cynovia.common.util.permission;

/**
 * Told the outcome of a permission check made by a payments or connected-car screen, and asked
 * for its texts. The text methods have several names across screens; each falls back to the next,
 * ending in null (the default text).
 */
public interface PermissionListener {

    void onPermissionGranted(String permission, int requestCode);

    default void onPermissionDenied(String permission, int requestCode) {
    }

    /** The user asked to try again after a refusal. */
    default void onRetry(String permission, int requestCode) {
    }

    default String getPermissionRationale(String permission, int requestCode) {
        return getRationale(permission, requestCode);
    }

    default String getRationale(String permission, int requestCode) {
        return null;
    }

    default String getPermissionNeverAskAgainMessage(String permission, int requestCode) {
        return null;
    }

    default String getPermissionDeniedMessage(String permission, int requestCode) {
        return getDeniedMessage(permission, requestCode);
    }

    default String getDeniedMessage(String permission, int requestCode) {
        return null;
    }
}
