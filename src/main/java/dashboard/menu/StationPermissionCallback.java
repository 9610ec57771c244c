/*
 * Permission callback for the station locator entry. It opens the locator screen whether fine
 * location is granted or denied, and supplies the never-ask-again and location texts the
 * permission flow asks for.
 */
package dashboard.menu;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.shellmap.RalveTorActivity;

import permission.PermissionCallback;

final class StationPermissionCallback implements PermissionCallback {
    final BaseActivity activity;

    StationPermissionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(int requestCode, String permission) {
        RalveTorActivity.startNormal(activity);
    }

    @Override
    public void onPermissionDenied(int requestCode, String permission) {
        // Denial leads to the same screen as a grant; neither outcome uses the request code or the
        // permission name.
        RalveTorActivity.startNormal(activity);
    }

    @Override
    public String getNeverAskAgainText(int requestCode, String permission) {
        return T.permissionsDetails.defaultTextNeverAskAgain;
    }

    @Override
    public String getLocationText(int requestCode, String permission) {
        return T.permissionsDetails.ralveTorLocation;
    }
}
