/*
 * A form row wrapping a FormInputView that fills the row, set up from RegistrationFormParams: hint
 * from the label, starting value, maximum length and keyboard type. Reads of the value and valid
 * or invalid marks are passed through to the wrapped input, and hiding the row clears its text.
 */
package com.telnono.motoristphoenix.ui.customviews;

import android.content.Context;
import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.model.registrationform.RegistrationFormParams;
import com.cynovia.common.ui.customviews.sso.FormInputView;

public class CustomEditView extends CustomFormRowView {
	protected FormInputView editText;
	/**
	 * Field id whose row gets the email keyboard in setParams.
	 */
	private static final String FIELD_EMAIL_ID = "3300000092";

	public CustomEditView(Context context) {
		super(context);
		editText = new FormInputView(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(editText, layoutParams);
		// Plain text input until setParams chooses a type.
		editText.getEditText().setInputType(EditorInfo.TYPE_CLASS_TEXT);
	}

	public EditText getEditText() {
		return editText.getEditText();
	}

	@Override
	public void setParams(RegistrationFormParams params) {
		super.setParams(params);
		editText.setHint(params.getLabel());
		// A null value leaves any text already in the field.
		if (params.getValue() != null) {
			editText.setText(params.getValue());
		}
		if (params.getMaxLength() != null) {
			// Replaces any existing input filters with a single length filter.
			editText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(params.getMaxLength())});
		}
		if (FIELD_EMAIL_ID.equals(params.getFieldId())) {
			editText.getEditText().setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		} else {
			// isText true gives a text keyboard with sentence capitals and no suggestions; false
			// or null gives a number keyboard.
			editText.getEditText().setInputType((params.isText() != null && params.isText() ? EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS : EditorInfo.TYPE_CLASS_NUMBER));
		}

	}

	@Override
	public String getValue() {
		return editText.getText().toString();
	}

	@Override
	public void notifyNotValidField() {
		editText.notifyNotValidField();
	}

	@Override
	public void notifyValidField() {
		editText.notifyValidField();
	}

	public void setFieldValid(boolean isValid) {
		editText.setFieldValid(isValid);
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	@Override
	public void setVisibility(int visibility) {
		// GONE clears the text, so a hidden row reports "" from getValue. Any other visibility,
		// INVISIBLE included, reads params to restore its value, so setParams must have run first.
		if (visibility == GONE) {
			editText.setText("");
		} else if (params.getValue() != null) {
			editText.setText(params.getValue());
		}
		super.setVisibility(visibility);
	}
}
