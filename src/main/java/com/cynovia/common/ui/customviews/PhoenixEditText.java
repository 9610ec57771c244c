/*
 * Edit text that shows its validity through colours and an end icon. notifyNotValidField switches
 * the text and hint to the error colour and shows the error icon. notifyValidField restores the
 * normal colours, active if focused and non-active if not, and clears the icons. Every text change
 * calls notifyValidField, so typing clears an error state. Focus changes recolour the text only
 * while the field is valid.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.util.AttributeSet;

import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGEditText;
import com.cynovia.sitibv.motorist.R;

public class PhoenixEditText extends MGEditText {

    /**
     * Starts false, so focus changes do not recolour the field until it is first marked valid, for
     * example by a text change.
     */
    private boolean valid;

    public PhoenixEditText(Context context) {
        super(context);
        // Uses the platform's default edit text style when none is given.
        initView(context, null, android.R.attr.editTextStyle);
    }

    public PhoenixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoenixEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyle) {
        super.initView(context, attrs, defStyle);
        TextViewColors.setTextColorRes(this, R.color.edit_text_non_active);
    }

    public void setFont(PhoenixTypefaceUtils.PhoenixFont font) {
        PhoenixTypefaceUtils.setFont(this, font);
    }

    public void notifyNotValidField() {
        this.valid = false;
        TextViewColors.setTextColorRes(this, R.color.edit_text_error);
        TextViewColors.setHintColorRes(this, R.color.edit_text_error);
        // Puts the error icon at the end (right) side, with no icons on the other sides.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error_icon, 0);
    }

    public void notifyValidField() {
        this.valid = true;
        // The text colour follows focus, while the hint always gets the non-active colour.
        if (isFocused()) {
            TextViewColors.setTextColorRes(this, R.color.edit_text_active);
        } else {
            TextViewColors.setTextColorRes(this, R.color.edit_text_non_active);
        }
        TextViewColors.setHintColorRes(this, R.color.edit_text_non_active);
        // Removes every compound drawable, including the error icon.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public boolean setFieldValid(boolean valid) {
        if (valid) {
            notifyValidField();
        }
        else {
            notifyNotValidField();
        }

        // Returns the argument so callers can use it directly in a condition.
        return valid;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Invalid fields keep their error colour across focus changes. A valid field that loses
        // focus while empty goes back to the non-active colour.
        if (valid) {
            if (!focused && getText().toString().isEmpty()) {
                TextViewColors.setTextColorRes(this, R.color.edit_text_non_active);
            } else {
                TextViewColors.setTextColorRes(this, R.color.edit_text_active);
            }
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Any edit, including programmatic setText, resets the field to valid and removes the
        // error icon.
        notifyValidField();
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
    }
}
