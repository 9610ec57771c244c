/*
 * Underlined edit text that, when switched on, pins the caret to the end of the text. It works the
 * same way as PhoenixEditTextCursorDisabled and keeps the underline and focus behaviour.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

public class PhoenixEditTextUnderlinedCursorDisabled extends PhoenixEditTextUnderlined {

    /**
     * Off by default, so selection works normally until setCursorDisabled(true).
     */
    private boolean isCursorDisabled = false;

    public PhoenixEditTextUnderlinedCursorDisabled(Context context) {
        super(context);
    }

    public PhoenixEditTextUnderlinedCursorDisabled(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoenixEditTextUnderlinedCursorDisabled(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCursorDisabled(boolean cursorDisabled) {
        isCursorDisabled = cursorDisabled;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (isCursorDisabled) {
            // Pushes any caret move or selection back to the end, so edits can only happen at the
            // end of the text.
            setSelection(length());
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }
}
