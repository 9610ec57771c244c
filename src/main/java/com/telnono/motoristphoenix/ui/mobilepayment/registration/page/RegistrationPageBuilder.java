/*
 * build makes a vertical, padded layout for one registration step. It fills it with mandatory
 * input fields prefilled from MpUserModel, or, for the security question, with a header and one
 * clickable text per question. It then wraps the result in a RegistrationPage and reports that
 * page to the listener before returning it. The order of inputs matters: RegistrationPage reads
 * the first as the step's value, and for the two-name step the second as the last name. A step
 * with no case here gets a layout without inputs.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration.page;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cynovia.sitibv.motorist.R;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PasswordValidator;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the page of a registration step: its input fields, filled with what the user model holds,
 * or for the security question the list of questions to pick from.
 */
public final class RegistrationPageBuilder {

    private RegistrationPageBuilder() {
    }

    public static RegistrationPage build(Activity activity, RegistrationStepFactory.RegistrationStep step, final RegistrationPageListener listener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels, truncated by the cast. Density 2.0 gives 32 px, 1.5 gives 24
        // and 2.625 gives 42. The same value pads each security question vertically.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MpUserModel model = MpUserModel.getInstance();
        List<FormInputView> inputs = new ArrayList<>();
        switch (step) {
            case EMAIL:
                inputs.add(input(activity, layout, R.id.mp_registration_email, T.paymentsRegister.hintEmail, model.getEmail(), FormInputView.VALIDATION_METHOD_EMAIL,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
                break;
            case FIRST_NAME:
                inputs.add(input(activity, layout, R.id.mp_registration_first_name, T.paymentsRegister.hintFirstName, model.getFirstName(), FormInputView.VALIDATION_METHOD_NAME,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS));
                break;
            case LAST_NAME:
                inputs.add(input(activity, layout, R.id.mp_registration_last_name, T.paymentsRegister.hintLastName, model.getName(), FormInputView.VALIDATION_METHOD_NAME,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS));
                break;
            // First name goes at index 0 and last name at index 1, the order in which
            // RegistrationPage.save reads them.
            case FIRST_NAME_LAST_NAME:
                inputs.add(input(activity, layout, R.id.mp_registration_first_name, T.paymentsRegister.hintFirstName, model.getFirstName(), FormInputView.VALIDATION_METHOD_NAME,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS));
                inputs.add(input(activity, layout, R.id.mp_registration_last_name, T.paymentsRegister.hintLastName, model.getName(), FormInputView.VALIDATION_METHOD_NAME,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS));
                break;
            case PASSWORD:
                // RegistrationPage checks this step with PasswordValidator instead of the field's
                // own length validation. The field is also limited to
                // PasswordValidator.MAX_LENGTH.
                FormInputView password = input(activity, layout, R.id.mp_registration_password, T.paymentsRegister.hintPassword, model.getPassword(), FormInputView.VALIDATION_METHOD_LENGTH,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                password.setMaxAllowedCharacters(PasswordValidator.MAX_LENGTH);
                inputs.add(password);
                break;
            case ZIP_CODE:
                inputs.add(input(activity, layout, View.NO_ID, T.paymentsRegister.hintZipCode, model.getZipcode(), FormInputView.VALIDATION_METHOD_ZIP_CODE,
                        InputType.TYPE_CLASS_NUMBER));
                break;
            case TELEPHONE:
                inputs.add(input(activity, layout, View.NO_ID, T.paymentsRegister.hintTelephone, model.getTelephone(), FormInputView.VALIDATION_METHOD_TELEPHONE,
                        InputType.TYPE_CLASS_PHONE));
                break;
            case SECURITY_QUESTION:
                MGTextView header = new MGTextView(activity);
                header.setText(T.paymentsRegister.hintSecurityQuestionHelp);
                layout.addView(header);
                // One text per question held by the model. An empty list leaves only the header,
                // and the step is then valid only if the model already holds an answer.
                for (final MppQuestionAnswer question : model.getSecurityQuestions()) {
                    final MGTextView questionView = new MGTextView(activity);
                    questionView.setText(question.getQuestion());
                    questionView.setPadding(0, padding, 0, padding);
                    // the answer screen opens with this view as its shared element
                    questionView.setTransitionName("security_question_" + question.getQuestionId());
                    questionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The clicked view is passed along so the answer screen can use it for
                            // the transition.
                            listener.onSecurityQuestionClicked(question, questionView);
                        }
                    });
                    layout.addView(questionView);
                }
                break;
            default:
                break;
        }
        // The RegistrationPage constructor adds a text watcher to each input. Values prefilled by
        // input() were set before that, so they do not trigger updateSubmitState.
        RegistrationPage page = new RegistrationPage(step, layout, inputs, listener);
        // The listener gets the page before the caller does.
        listener.onPageAttached(page);
        return page;
    }

    private static FormInputView input(Activity activity, LinearLayout layout, int id, String hint, String value, int validationMethod, int inputType) {
        FormInputView input = new FormInputView(activity);
        input.setId(id);
        input.setHint(hint);
        input.setValidationMethod(validationMethod);
        input.setMandatory(true);
        input.setInputType(inputType);
        // A null model value leaves the field empty. A non-null value is set before the field's
        // change listener is enabled below.
        if (value != null) {
            input.setText(value);
        }
        input.enableTextChangeListener();
        layout.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return input;
    }
}
