package com.cynovia.common.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp to pixels for the screen's density.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
