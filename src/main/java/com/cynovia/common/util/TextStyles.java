package com.cynovia.common.util;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Sets a text view's text colour from a colour resource.
 */
public final class TextStyles {

    private TextStyles() {
    }

    public static void setTextColor(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void setColor(TextView view, int colorRes) {
        setTextColor(view, colorRes);
    }
}
