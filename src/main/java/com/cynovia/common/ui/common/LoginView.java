package com.cynovia.common.ui.common;

/**
 * A screen with a text input that wants to hear each change of its text, through a
 * {@link TextChangeListener}.
 */
public interface LoginView {

    void onTextChanged(CharSequence text);
}
