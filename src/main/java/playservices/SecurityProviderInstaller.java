/*
 * Installs the Play Services security provider and reports the outcome as 0 (installed or already
 * current), 1 (repairable error) or 2 (not available). Whether the classes exist is checked once
 * and cached, but installIfNeeded itself runs on every call.
 */
package playservices;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public final class SecurityProviderInstaller {
    private static Boolean playServicesChecked;

    public final static int installSecurityProvider(Context context) {
        if (playServicesChecked == null) {
            // Without Play Services the provider class is not probed, and every call returns 2.
            if (!PlayServicesChecker.isPlayServicesAvailable()) {
                playServicesChecked = false;
            } else {
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // referencing the class checks that it is present
                    String probe = ProviderInstaller.PROVIDER_NAME;
                    playServicesChecked = true;
                } catch (ClassNotFoundException e) {
                    playServicesChecked = false;
                }
            }
        }

        // An unavailable provider class gives the same code 2 as a not-available exception.
        if (!playServicesChecked) {
            return 2;
        }

        int result = 0;

        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
            result = 1;
        } catch (GooglePlayServicesNotAvailableException e) {
            result = 2;
        }

        return result;
    }
}
