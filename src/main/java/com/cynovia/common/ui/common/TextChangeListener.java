package com.cynovia.common.ui.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that hands the new text of a field to a {@link LoginView} each time it changes.
 */
public class TextChangeListener implements TextWatcher {

    private final LoginView view;

    public TextChangeListener(LoginView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        view.onTextChanged(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
