/*
 * Answers, once per process, whether the Play Services client classes are present and whether a
 * Play Store package is installed. Each answer is cached in a nullable Boolean, where null means
 * not yet checked. Because of the cache, a store installed later in the same process is not
 * noticed.
 */
package playservices;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GooglePlayServicesUtil;

public final class PlayServicesChecker {
    private static Boolean playServicesAvailable;
    private static Boolean marketAvailable;

    public final static boolean isPlayServicesAvailable() {
        if (playServicesAvailable == null) {
            try {
                // This dead throw exists only so the try block can legally catch the checked
                // ClassNotFoundException.
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // referencing the class checks that it is present
                int probe = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                playServicesAvailable = true;
            } catch (ClassNotFoundException e) {
                playServicesAvailable = false;
            }
        }

        return playServicesAvailable;
    }

    public final static boolean hasAppStore(Context context) {
        if (marketAvailable == null) {
            boolean vending = false;
            boolean market = false;

            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so
                // reaching the next line means it is installed.
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
                vending = true;
            } catch (PackageManager.NameNotFoundException e) {
            }

            // The second package name is tried only when the first one is missing.
            if (!vending) {
                try {
                    context.getPackageManager().getPackageInfo("com.google.market", 0);
                    market = true;
                } catch (PackageManager.NameNotFoundException e) {
                }

                if (!market) {
                    marketAvailable = false;
                } else {
                    marketAvailable = true;
                }
            } else {
                marketAvailable = true;
            }
        }

        return marketAvailable;
    }
}
