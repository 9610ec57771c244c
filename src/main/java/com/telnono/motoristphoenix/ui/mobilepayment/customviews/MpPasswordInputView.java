/*
 * Password field built on FormInputView that shows a validity hint line and an error line under
 * the input, with one shown at a time. PasswordValidator decides validity and supplies the hint
 * text. showErrorText and hideErrorText record in errorShown whether the inherited error is up.
 * updateValidity reads that flag so the hint does not reappear over an error.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.telnono.motoristphoenix.ui.mobilepayment.common.PasswordValidator;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpPasswordInputView extends FormInputView {

    private MGTextView validityText;
    private MGTextView errorText;
    private boolean errorShown;

    public MpPasswordInputView(Context context) {
        super(context);
    }

    public MpPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MpPasswordInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_mp_password_input;
    }

    @Override
    protected void initViews(View view, TypedArray styleAttrs) {
        super.initViews(view, styleAttrs);
        validityText = (MGTextView) view.findViewById(R.id.form_input_validity_text);
        errorText = (MGTextView) view.findViewById(R.id.form_input_error_text);
    }

    @Override
    public boolean isValid() {
        return PasswordValidator.isValid(getText());
    }

    public final void resetValidity() {
        validityText.setVisibility(View.VISIBLE);
        // Refreshes the hint as for an empty password. Because skip is true, it also clears any
        // error.
        applyValidity(true, "");
    }

    public final void updateValidity(boolean skipErrorTextCheck) {
        // While an error is shown the hint stays hidden, though its text is still updated below.
        if (!errorShown) {
            validityText.setVisibility(View.VISIBLE);
        }
        applyValidity(skipErrorTextCheck, getText());
    }

    private void applyValidity(boolean skipErrorTextCheck, String password) {

        if (skipErrorTextCheck) {
            // hideErrorText also makes the hint visible again and clears errorShown.
            hideErrorText();
        }

        CharSequence CharSequenceValidityText = PasswordValidator.getValidityText(getContext(), password);

        validityText.setText(CharSequenceValidityText);
    }

    public final void showEyeToggle() {
        // This view is registered as the click listener, so taps on the icon go to the onClick it
        // inherits.
        eyeIcon.setVisibility(View.VISIBLE);
        eyeIcon.setOnClickListener(this);
    }

    public final boolean validatePassword(CharSequence password) {
        boolean isPasswordValid = false;

        // Writes errorText directly instead of calling showErrorText, so errorShown keeps its
        // previous value.
        if (PasswordValidator.isInvalid(password)) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(T.paymentsRegister.errorInvalidFrPassword);
            validityText.setVisibility(View.GONE);
        } else {
            errorText.setVisibility(View.GONE);
            validityText.setVisibility(View.VISIBLE);
            isPasswordValid = true;
        }

        return isPasswordValid;
    }

    public final void hideValidity(boolean skipErrorTextCheck) {
        validityText.setVisibility(View.GONE);
    }

    @Override
    public void showErrorText(String text) {
        super.showErrorText(text);
        validityText.setVisibility(View.GONE);
        errorShown = true;
    }

    @Override
    public void hideErrorText() {
        super.hideErrorText();
        validityText.setVisibility(View.VISIBLE);
        errorShown = false;
    }
}
