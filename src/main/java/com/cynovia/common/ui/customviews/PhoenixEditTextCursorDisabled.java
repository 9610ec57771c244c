/*
 * Edit text that, when switched on, keeps the caret pinned at the end of the text. Any caret move
 * or selection is pushed back to the end instead of being reported to the superclass.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

public class PhoenixEditTextCursorDisabled extends PhoenixEditText {

    /**
     * Off by default, so the field acts as a normal edit text until setCursorDisabled(true).
     */
    private boolean isCursorDisabled = false;

    public PhoenixEditTextCursorDisabled(Context context) {
        super(context);
    }

    public PhoenixEditTextCursorDisabled(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoenixEditTextCursorDisabled(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCursorDisabled(boolean cursorDisabled) {
        isCursorDisabled = cursorDisabled;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (isCursorDisabled) {
            // Moves the caret to the end of the text, which undoes any tap or selection inside it.
            setSelection(length());
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }
}
