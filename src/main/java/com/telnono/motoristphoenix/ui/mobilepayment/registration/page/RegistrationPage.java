package com.telnono.motoristphoenix.ui.mobilepayment.registration.page;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PasswordValidator;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;

import java.util.List;

/**
 * One registration step on screen: its view, its input fields (none for the security question),
 * whether what was typed is valid, and saving it into the user model.
 */
public class RegistrationPage {

    private final RegistrationStepFactory.RegistrationStep step;
    private final View view;
    private final List<FormInputView> inputs;

    RegistrationPage(RegistrationStepFactory.RegistrationStep step, View view, List<FormInputView> inputs, final RegistrationPageListener listener) {
        this.step = step;
        this.view = view;
        this.inputs = inputs;
        for (FormInputView input : inputs) {
            input.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    listener.updateSubmitState(RegistrationPage.this, isValid(false));
                }
            });
        }
    }

    public RegistrationStepFactory.RegistrationStep getStep() {
        return step;
    }

    public View getView() {
        return view;
    }

    /** @return the field to type in first, or null for the security question. */
    public View getInputView() {
        return inputs.isEmpty() ? null : inputs.get(0).getEditText();
    }

    /** @return the (first) field's text, or null for the security question. */
    public String getValue() {
        return inputs.isEmpty() ? null : inputs.get(0).getText().trim();
    }

    /**
     * @param showErrors true to mark the invalid fields on screen
     * @return true when every field of the step holds a valid value
     */
    public boolean isValid(boolean showErrors) {
        if (step == RegistrationStepFactory.RegistrationStep.SECURITY_QUESTION) {
            return MpUserModel.getInstance().getSecurityAnswer() != null;
        }
        boolean valid = true;
        for (FormInputView input : inputs) {
            boolean inputValid = step == RegistrationStepFactory.RegistrationStep.PASSWORD
                    ? PasswordValidator.isValid(input.getText()) : input.isValid(!showErrors);
            if (!inputValid && showErrors) {
                String message = errorMessage();
                if (message != null) {
                    input.showErrorText(message);
                } else {
                    input.showError();
                }
            }
            valid &= inputValid;
        }
        return valid;
    }

    /** @return the step's invalid-input text, or null where the field's error icon is all it shows */
    private String errorMessage() {
        switch (step) {
            case EMAIL:
                return T.paymentsRegister.errorInvalidEmail;
            case PASSWORD:
                return T.paymentsRegister.errorInvalidPassword;
            case ZIP_CODE:
                return T.paymentsRegister.errorInvalidZipCode;
            case TELEPHONE:
                return T.paymentsRegister.errorInvalidPhoneNumber;
            default:
                return null;
        }
    }

    /** Puts the typed values into the user model. */
    public void save() {
        MpUserModel model = MpUserModel.getInstance();
        switch (step) {
            case EMAIL:
                model.setEmail(getValue());
                break;
            case FIRST_NAME:
                model.setFirstName(getValue());
                break;
            case LAST_NAME:
                model.setName(getValue());
                break;
            case FIRST_NAME_LAST_NAME:
                model.setFirstName(getValue());
                model.setName(inputs.get(1).getText().trim());
                break;
            case PASSWORD:
                model.setPassword(inputs.get(0).getText());
                break;
            case ZIP_CODE:
                model.setZipcode(getValue());
                break;
            case TELEPHONE:
                model.setTelephone(getValue().replace(" ", ""));
                break;
            default:
                break;
        }
    }
}
