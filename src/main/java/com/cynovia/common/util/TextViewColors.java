package com.cynovia.common.util;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class TextViewColors {

    /**
     * Set text colour resource id for a text view
     * @param text The text view
     * @param color The colour resource id
     */
    public static void setTextColorRes(TextView text, int color) {
        // The colour id is resolved against the view's own context, so theme-dependent colours
        // follow that context.
        text.setTextColor(ContextCompat.getColor(text.getContext(), color));
    }

    /**
     * Set hint colour resource id for a text view
     * @param text The text widget
     * @param color The colour resource id
     */
    public static void setHintColorRes(TextView text, int color) {
        text.setHintTextColor(ContextCompat.getColor(text.getContext(), color));
    }
}
