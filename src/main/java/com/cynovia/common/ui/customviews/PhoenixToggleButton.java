/*
 * A ToggleButton subclass whose three constructors pass their arguments straight to the
 * superclass; the edit-mode checks return with nothing after them, so it adds no behavior.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class PhoenixToggleButton extends ToggleButton {

    public PhoenixToggleButton(Context context) {
        super(context);
    }

    public PhoenixToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
    }

    public PhoenixToggleButton(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        if (isInEditMode()) {
            return;
        }
    }

}
