// Stand-in for the Google AdWords conversion tracking SDK (not served by any registry): it takes the
// deep-link referrer and keeps it in memory, reporting nothing.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.net.Uri;

public final class AdWordsConversionReporter {

    private static Uri lastReferrer;

    private AdWordsConversionReporter() {
    }

    public static boolean registerReferrer(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        lastReferrer = uri;
        return true;
    }
}
