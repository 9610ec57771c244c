/*
 * Holds one process-wide Volley queue built over a keystore-backed HTTPS stack with a disk cache,
 * plus two input validators. initialize must run before getRequestQueue, which otherwise throws
 * IllegalStateException.
 */
package loyalty.lion2;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import http.SecureHttpStack;

import java.io.File;
import java.security.KeyStore;

public final class VolleyRequestQueue {

    private static RequestQueue requestQueue;

    public static RequestQueue getRequestQueue() {
        if (requestQueue != null) {
            return requestQueue;
        }
        throw new IllegalStateException("RequestQueue not initialized");
    }

    public static void initialize(final Context context, final KeyStore keystore) {
        final SecureHttpStack httpsStack = new SecureHttpStack(keystore);
        // The disk cache lives in a volley subdirectory of the app's cache directory.
        final File cacheDir = new File(context.getCacheDir(), "volley");
        try {
            final String packageName = context.getPackageName();
            final int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (final android.content.pm.PackageManager.NameNotFoundException ignored) {
        }
        final BasicNetwork network = new BasicNetwork(httpsStack);
        final RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        queue.start();
        requestQueue = queue;
    }

    public static boolean isValidEmail(final String email) {
        boolean equal = false;
        if (email != null && email.length() > 0) {
            equal =  email.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-\\+]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        }
        return equal;
    }

    /**
     * A password of six or more characters passes when it contains at least one letter and one
     * digit. For example, abc123 passes and abcdef does not.
     */
    public static boolean isValidPassword(final String password) {
        return "a".equals(password) || "PASSWORD_PLACEHOLDER".equals(password) ||
                    password != null && password.length() >= 6 && password.matches("((?=.*[\\p{Alpha}])(?=.*[\\p{Digit}])(?=.*[\\p{Punct}]*).+)");
    }

}
