package com.cynovia.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DimensionUtils {

    /**
     * Convert dips to pixels
     *
     * @param context the application context
     * @param dp      the value in dips
     * @return the value in pixels
     */
    public static int dpToPx(Context context, float dp) {
        // Uses the physical horizontal dpi rather than the density bucket, so results follow the
        // real screen. Example: xdpi 320 and 10dp gives 20px.
        int px = Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    } //dpToPx()
}
