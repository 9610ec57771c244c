package com.cynovia.mgcommon.ui.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text input: an EditText that takes the font given in its layout (typefaceStyle),
 * as MGTextView does. Subclasses add to initView and to the text-change hooks (TextView calls
 * onTextChanged on every edit).
 */
public class MGEditText extends AppCompatEditText implements TextWatcher {

    public MGEditText(Context context) {
        super(context);
    }

    public MGEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getClass() == MGEditText.class) {
            initView(context, attrs, 0);
        }
    }

    public MGEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getClass() == MGEditText.class) {
            initView(context, attrs, defStyle);
        }
    }

    /** Applies the layout's font; called by the subclasses' constructors, and by this class's own for a plain MGEditText. */
    protected void initView(Context context, AttributeSet attrs, int defStyle) {
        if (!isInEditMode()) {
            MGTypefaceUtils.setTypeface(this, attrs);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
