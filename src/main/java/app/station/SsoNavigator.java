package app.station;

import android.content.Intent;
import android.widget.Toast;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.soldania.home.SoldaniaActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoDriveDisplayNameActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Address;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.usertype.SsoUserTypeActivity;

import util.StringUtils;

import config.AppConfig;

import location.LocationUpdateListener;

/**
 * Navigate to the proper screens when the user logs in via SSO.
 */
public class SsoNavigator {

    // ========== Private Attributes ========== //
    private static SsoNavigator instance;

    // ========== Public Methods ========== //

    /**
     * Gets the instance of the SSO navigator
     *
     * @return The instance to use.
     */
    public static SsoNavigator getInstance() {
        if (instance == null) {
            instance = new SsoNavigator();
        }

        return instance;
    }

    /**
     * Formats the current given address.
     *
     * @param address      Current address.
     * @param defaultValue Default value in case no address format is configured.
     * @return Formatted address.
     */
    public static String formatAddress(Address address, String defaultValue) {
        String sdlFlowConfigAddress = AppConfig.getConfig().getAddressFormat();
        // sdlFlowConfigAddress not empty
        if (!StringUtils.isEmpty(sdlFlowConfigAddress)) {
            // Each placeholder is replaced wherever it occurs; an address field that is null makes
            // replace throw, so every field must be set when a format is configured.
            return sdlFlowConfigAddress.replace("[country]", address.getCountry())
                    .replace("[street]", address.getStreet())
                    .replace("[pc]", address.getPc())
                    .replace("[city]", address.getCity())
                    .replace("[region]", address.getRegion())
                    .replace("[ccode]", address.getCcode());
        }

        return defaultValue;
    }

    /**
     * Navigates according to the current SSO account to the proper screen.
     *
     * @param activity   Current activity.
     * @param ssoaccount The current SSO account of the logged user.
     */
    public static void navigateAfterSso(BaseActivity activity, SsoAccount ssoaccount) {
        // The checks run in order: the activity type decides the next screen first, and the
        // account's drive type matters only outside these two screens.
        if (activity instanceof SsoServiceAccessActivity) {
            Intent intent = new Intent(activity, SsoDriveDisplayNameActivity.class);
            // All SSO screens are started with request code 672, so callers receiving the result
            // cannot tell which step returned.
            activity.startActivityForResult(intent, 672);
        } else if (activity instanceof SsoDriveDisplayNameActivity) {
            Intent intent = new Intent(activity, SsoUserTypeActivity.class);
            // Only the user-type screen receives the account as an extra.
            intent.putExtra("sso_account_key", ssoaccount);
            activity.startActivityForResult(intent, 672);
        } else if (SsoBusiness.getInstance().getAccount().getDrive().getDriveType() == null ||
                SsoBusiness.getInstance().getAccount().getDrive().getDriveType().isEmpty()) {
            Intent intent = new Intent(activity, SsoDriveDisplayNameActivity.class);
            activity.startActivityForResult(intent, 672);
        } else if (AppConfig.getConfig().getSoldania() == null) {
            // Without a Soldania configuration the user gets a generic error and stays on the
            // current activity.
            Toast.makeText(activity, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG).show();
        } else {
            SoldaniaActivity.start(activity, null);
            // Finishing removes the SSO screen so back navigation does not return to it.
            activity.finish();
        }
    }

    public void onLocationUpdate(float latitude, float longitude, LocationUpdateListener listener) {
        throw null;
    }
}
