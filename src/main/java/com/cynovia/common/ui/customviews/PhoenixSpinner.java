/*
 * Spinner that shows its validation state by recoloring the TextView shown as its first child,
 * with an error color and an end icon when invalid. setFieldValid routes to the valid or invalid
 * path, and onFocusChanged switches between active and non-active colors, but only once the field
 * has been marked valid.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.cynovia.common.util.TextViewColors;
import com.cynovia.sitibv.motorist.R;

public class PhoenixSpinner extends AppCompatSpinner {

    /**
     * Starts false, so focus changes leave the text color alone until notifyValidField or
     * setFieldValid(true) runs.
     */
    private boolean valid;

    public PhoenixSpinner(Context context) {
        super(context);
    }

    /**
     * Notifies the field as not valid.
     */
    public void notifyNotValidField() {
        valid = false;
        // Expects child 0 to be the TextView of the selected item; the error drawable goes in the
        // right-hand compound slot.
        TextViewColors.setTextColorRes((TextView) getChildAt(0), R.color.edit_text_error);
        ((TextView)getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error_icon, 0);
    }

    /**
     * Marks this a valid, because no other methods are called for validation.
     */
    public void notifyValidField() {
        valid = true;
        // Colors match onFocusChanged: active while focused, otherwise non-active; all compound
        // drawable slots are then cleared.
        if (isFocused()) {
            TextViewColors.setTextColorRes((TextView) getChildAt(0), R.color.edit_text_active);
        } else {
            TextViewColors.setTextColorRes((TextView) getChildAt(0), R.color.edit_text_non_active);
        }
        ((TextView)getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    protected void onFocusChanged(final boolean gainFocus, final int direction, final Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (valid) {
            if (gainFocus) {
                TextViewColors.setTextColorRes((TextView) getChildAt(0), R.color.edit_text_active);
            } else {
                // On losing focus an empty selection dims to the non-active color while a filled
                // one stays active, e.g. text "" gives edit_text_non_active.
                if (((TextView) getChildAt(0)).getText().toString().isEmpty()) {
                    TextViewColors.setTextColorRes((TextView) getChildAt(0), R.color.edit_text_non_active);
                } else {
                    TextViewColors.setTextColorRes((TextView) getChildAt(0), R.color.edit_text_active);
                }
            }
        }
    }

    /**
     * Sets a field valid or not.
     *
     * @param valid a boolean indicating its valid status.
     */
    public void setFieldValid(final boolean valid) {
        if (valid) {
            notifyValidField();
        } else {
            notifyNotValidField();
        }
    }

    public PhoenixSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoenixSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
