/*
 * A password field built on the shared form input that, once addTextWatcher is called, re-runs
 * isValid on every text change. isValid paints one hint line green or red under a single rule: at
 * least 8 characters, no space, and PasswordValidator.isInvalid returning false. It recolours the
 * input text depending on whether it is empty, and returns that same rule, so the colour shown and
 * the returned result always agree.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.telnono.motoristphoenix.ui.mobilepayment.common.PasswordValidator;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.common.util.TextStyles;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class FrPasswordInputView extends FormInputView {

	private MGTextView validityText;

	public FrPasswordInputView(Context context) {
		super(context);
	}

	public FrPasswordInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FrPasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Must be called after construction; until then the hint only changes when isValid is called
	 * directly. The textWatcher field gets its value from its initializer, which runs only after
	 * the super constructor returns.
	 */
	public final void addTextWatcher() {
		getEditText().addTextChangedListener(textWatcher);
	}

	private TextWatcher textWatcher = new TextWatcher() {

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		// The boolean from isValid is dropped here; only its effects on the hint and the colours
		// are wanted.
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			isValid();
		}

		public void afterTextChanged(Editable s) {

		}
	};

	@Override
	protected int getLayoutRes() {
		return R.layout.view_mp_password_input;
	}

	@Override
	protected void initViews(View root, TypedArray attributes) {
		super.initViews(root, attributes);
		validityText = (MGTextView) root.findViewById(R.id.form_input_validity_text);
		// When the inherited showUnderline flag is set, bottomLine is shown and underLine is
		// hidden.
		if (showUnderline) {
			underLine.setVisibility(GONE);
			bottomLine.setVisibility(VISIBLE);
		}

	}

	@Override
	public boolean isValid() {
		//Set validity messages
		String pwd = getText();
		Context context = getContext();
		int valid = ContextCompat.getColor(context, R.color.live_green);
		int invalid = ContextCompat.getColor(context, R.color.red);

		SpannableStringBuilder ssb = new SpannableStringBuilder("");

		String minimalLetters = "minimal 8 characters needed";

		// Example: "abcdefg" has 7 characters and is red; "abcd efgh" contains a space and is red;
		// "abcdefgh" is green unless PasswordValidator.isInvalid returns true for it.
		int letterColor = (pwd.length() >= 8 && !pwd.contains(" ") && !PasswordValidator.isInvalid(pwd)) ? valid : invalid;


		int start = ssb.length();
		ssb.append(minimalLetters)
				.setSpan(new ForegroundColorSpan(letterColor),
						start, start + minimalLetters.length(), 0);
		validityText.setVisibility(VISIBLE);
		validityText.setText(ssb);


		// An empty field gets the non-active colour; any text switches it to the active colour.
		if (editText.getText().toString().isEmpty()) {
			TextStyles.setTextColor(editText, R.color.edit_text_non_active);
		} else {
			TextStyles.setTextColor(editText, R.color.edit_text_active);
		}
		TextStyles.setTextColor(floatLabel.getmLabel(), R.color.edit_text_non_active);
		// Uses the same test as letterColor, so a green hint always comes with true.
		return isValidPassword(getText());
	}

	private static boolean isValidPassword(String password) {
		return password.length() >= 8 && !password.contains(" ") && !PasswordValidator.isInvalid(password);
	}

	/**
	 * Clicks on the eye icon are handled by this view's inherited click handling.
	 */
	public final void showEyeIcon() {
		eyeIcon.setVisibility(VISIBLE);
		eyeIcon.setOnClickListener(this);
	}
}
