/*
 * Edit text with a bottom-line background that switches to a darker line while focused. On focus
 * it also asks the input method manager to show the soft keyboard. Swapping the background keeps
 * the field's padding.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import com.cynovia.sitibv.motorist.R;

public class PhoenixEditTextUnderlined extends PhoenixEditText {

    /**
     * Kept for looking up the input method service when the field gains focus.
     */
    private Context mContext;

    public PhoenixEditTextUnderlined(Context context) {
        super(context);
        initView(context);
    }

    public PhoenixEditTextUnderlined(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhoenixEditTextUnderlined(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Sets the normal underline at build time.
        setBackgroundWithPadding(R.drawable.background_bottom_line);
    }

    /**
     * setBackgroundResource can replace padding with the drawable's own, so all four sides are
     * saved first and applied again after the swap.
     */
    private void setBackgroundWithPadding(int resourceId) {
        int bottomPadding = getPaddingBottom();
        int topPadding = getPaddingTop();
        int rightPadding = getPaddingRight();
        int leftPadding = getPaddingLeft();
        setBackgroundResource(resourceId);
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // A darker underline marks the focused field.
            setBackgroundWithPadding(R.drawable.background_bottom_line_darker);
            // Forces the soft keyboard open on focus. It stays open if it is already showing.
            InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the keyboard open on focus. Leaves it open if it is already showing.
            inputManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        } else {
            // Returns to the normal underline when focus leaves.
            setBackgroundWithPadding(R.drawable.background_bottom_line);
        }
    }

}
