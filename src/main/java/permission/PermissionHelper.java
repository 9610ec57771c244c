/*
 * Wraps the runtime-permission flow around a table of callbacks keyed by request code: request
 * stores the callback under its code before asking, either directly or after a rationale dialog,
 * and onRequestPermissionsResult, which the activity must forward, looks the callback up, removes
 * it and reports granted or denied.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.AlertDialogListener;

/**
 * Asks for runtime permissions for an activity: grants at once what is already granted, explains
 * (rationale) before asking again what was refused, and reports the result to the callback from
 * the activity's onRequestPermissionsResult. After "never ask again" the callback's text for it
 * is shown and the request counts as denied.
 */
public final class PermissionHelper {

    private final Activity activity;
    /**
     * One callback per request code; a second request with the same code before the result arrives
     * replaces the first callback.
     */
    private final SparseArray<PermissionCallback> pending = new SparseArray<PermissionCallback>();

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void request(final String permission, final int code, final PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onPermissionGranted(code, permission);
            }
            return;
        }
        // Stored even when null, in which case the later result is dropped without any report.
        pending.put(code, callback);
        String rationale = callback != null ? callback.getRationaleText(code, permission) : null;
        // The rationale dialog appears only when the callback supplies text and the system says
        // the user refused before; otherwise the system prompt is shown at once.
        if (rationale != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(T.permissionsDetails != null ? T.permissionsDetails.title : null);
            builder.setMessage(rationale);
            builder.setSingleButton(T.permissionsDetails != null ? T.permissionsDetails.ok : "OK");
            builder.setNotCancelable();
            builder.setOnClickListener(new AlertDialogListener() {
                @Override
                public void alertDialogPositiveListener() {
                    ActivityCompat.requestPermissions(activity, new String[] { permission }, code);
                }
            });
            builder.show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[] { permission }, code);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        // Removed before any callback runs, so a new request with the same code made from inside
        // the callback is kept.
        pending.remove(requestCode);
        // Only the first permission and the first result are read; an empty result array counts as
        // denied.
        String permission = permissions != null && permissions.length > 0 ? permissions[0] : null;
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(requestCode, permission);
            return;
        }
        if (permission != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // Refused with "never ask again": only the settings can grant it now.
            String text = callback.getNeverAskAgainText(requestCode, permission);
            // The callback's text wins over the default; with neither, no dialog is shown, and
            // onPermissionDenied is still called.
            if (text == null && T.permissionsDetails != null) {
                text = T.permissionsDetails.defaultTextNeverAskAgain;
            }
            if (text != null) {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setMessage(text);
                builder.setSingleButton(T.permissionsDetails != null ? T.permissionsDetails.ok : "OK");
                builder.show();
            }
        }
        callback.onPermissionDenied(requestCode, permission);
    }
}
