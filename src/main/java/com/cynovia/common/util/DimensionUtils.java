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
        // Uses the density bucket, matching the platform's dip definition.
        // Example: densityDpi 320 and 10dp gives 20px.
        int px = Math.round(dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    } //dpToPx()
}
