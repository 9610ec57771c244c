/*
 * Checked text view that applies the app font through MGTypefaceUtils when built from XML
 * attributes. Edit mode skips it, so the static font loader is only reached at runtime, and the
 * one-argument constructor applies no font.
 */
package com.cynovia.mgcommon.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public class MGCheckedTextView extends AppCompatCheckedTextView {

    public MGCheckedTextView(Context context) {
        super(context);
    }

    public MGCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            MGTypefaceUtils.setTypeface(this, attrs);
        }
    }

    public MGCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            MGTypefaceUtils.setTypeface(this, attrs);
        }
    }

}
