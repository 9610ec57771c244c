package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input with a floating label: the EditText given in the layout, and above it a small label
 * that shows the hint text once something is typed.
 */
public class FloatLabel extends LinearLayout {

    private final TextView mLabel;
    private EditText editText;

    public FloatLabel(Context context) {
        this(context, null);
    }

    public FloatLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mLabel = new TextView(context);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLabel.setVisibility(INVISIBLE);
        addView(mLabel, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                setEditText((EditText) child);
                break;
            }
        }
    }

    private void setEditText(EditText edit) {
        editText = edit;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mLabel.setVisibility(s.length() > 0 ? VISIBLE : INVISIBLE);
            }
        });
    }

    /**
     * Sets the label (and hint), the kind of input (an InputType value, as the forms pass it) and
     * password input.
     */
    public void init(CharSequence label, int inputType, boolean password) {
        setLabel(label);
        if (editText != null) {
            if (inputType > 0) {
                editText.setInputType(inputType);
            }
            if (password) {
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
            }
        }
    }

    /** Sets the text of the field. */
    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getmLabel() {
        return mLabel;
    }

    /** The label above the input, also shown as the input's hint while it is empty. */
    public void setLabel(CharSequence label) {
        mLabel.setText(label);
        if (editText != null) {
            editText.setHint(label);
        }
    }
}
