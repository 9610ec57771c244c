package permission;

/**
 * Told the outcome of a runtime permission request made through PermissionHelper, and asked for
 * the texts shown before asking again (rationale) and after "never ask again". Screens name the
 * text methods differently; each name falls back to the next, ending in null (the default text).
 */
public interface PermissionCallback {

    void onPermissionGranted(int requestCode, String permission);

    void onPermissionDenied(int requestCode, String permission);

    default String getRationaleText(int requestCode, String permission) {
        return getRationaleMessage(requestCode, permission);
    }

    default String getRationaleMessage(int requestCode, String permission) {
        return getPermissionRationale(requestCode, permission);
    }

    default String getPermissionRationale(int requestCode, String permission) {
        return getPermissionExplanation(requestCode, permission);
    }

    default String getPermissionExplanation(int requestCode, String permission) {
        return getLocationText(requestCode, permission);
    }

    default String getLocationText(int requestCode, String permission) {
        return null;
    }

    default String getNeverAskAgainText(int requestCode, String permission) {
        return getNeverAskAgainMessage(requestCode, permission);
    }

    default String getNeverAskAgainMessage(int requestCode, String permission) {
        return getPermissionNeverAskAgainMessage(requestCode, permission);
    }

    default String getPermissionNeverAskAgainMessage(int requestCode, String permission) {
        return getPermissionNeverAskAgainText(requestCode, permission);
    }

    default String getPermissionNeverAskAgainText(int requestCode, String permission) {
        return null;
    }
}
