/*
 * Reads the display metrics and current orientation from the context's resources and stores the
 * width and height in pixels, the density in dpi and a landscape/portrait label.
 */
package com.applause.android.conditions.screen;

import android.content.Context;
import android.util.DisplayMetrics;

import com.applause.android.conditions.Condition;

/**
 * Screen size, density and orientation.
 */
public class ScreenCondition extends Condition {

    private final Context context;

    public ScreenCondition(Context context) {
        this.context = context;
    }

    @Override
    public void acquire() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        put("width", metrics.widthPixels);
        put("height", metrics.heightPixels);
        put("density", metrics.densityDpi);
        // Any orientation other than landscape, including undefined, is reported as "portrait".
        put("orientation", context.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
    }
}
