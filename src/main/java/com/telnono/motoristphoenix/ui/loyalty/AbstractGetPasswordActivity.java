/*
 * Collects a card number, an email typed twice, a birth date and, when shown, answers to security
 * questions, then hands them to a subclass to request a password. onCreateInternal binds the
 * views, fills placeholders and reads the card number and service type from the intent extras.
 * onClick checks each field, marks it valid or not, and shows at most one error dialog per click.
 * Only when every check passes does it build a PersonalizeUserData and call submitPasswordRequest.
 * Subclasses can call showSecurityQuestions to add the question block, which from then on makes
 * answers required, and finishOrOpenAuthentication to leave the screen.
 */
package com.telnono.motoristphoenix.ui.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.service.loyalty.listsecurityquestions.QuestionListWrapper;
import com.telnono.motoristphoenix.ui.customviews.CustomQuestionsLayout;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixDatePickerSingleLine;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import config.AppConfig;
import loyalty.lion2.VolleyRequestQueue;
import app.loyalty.personalize.PersonalizeUserData;

/**
 * Abstract password activity
 */
public abstract class AbstractGetPasswordActivity extends BaseNoOfflineActionBarActivity implements View.OnClickListener {

    /**
     * The form label
     */
    protected MGTextView formLabelView;

    protected View dividerLine;

    /**
     * The advice textview
     */
    protected MGTextView adviceTextView;

    /**
     * The card number Input field
     */
    protected FormInputView cardNumberInput;

    /**
     * The continue button.
     */
    public PhoenixTextViewLoading registerButton;

    protected FormInputView emailInput;

    protected FormInputView confirmEmailInput;

    protected FormInputView dateOfBirthInput;

    /**
     * The container for the security questions.
     */
    protected ViewGroup securityQuestionsContainer;

    /**
     * Stays null until showSecurityQuestions gets a non-null question list; onClick reads it
     * whenever the security questions container is visible.
     */
    protected CustomQuestionsLayout securityQuestionsLayout;

    /**
     * Final, so every subclass uses the same layout and the view ids looked up in
     * onCreateInternal.
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_registration_get_password;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        formLabelView = (MGTextView) findViewById(R.id.registration_form_label);
        dividerLine = findViewById(R.id.registration_divider_line);
        adviceTextView = (MGTextView) findViewById(R.id.get_password_advice_text);
        // Looked up here but not stored or used any further in this class.
        final MGTextView cardNumberPrefixTextView = (MGTextView) findViewById(R.id.card_prefix);
        cardNumberInput = (FormInputView) findViewById(R.id.card_number);
        registerButton = (PhoenixTextViewLoading) findViewById(R.id.register_button);
        emailInput = (FormInputView) findViewById(R.id.email_edit);
        confirmEmailInput = (FormInputView) findViewById(R.id.confirm_email_edit);
        dateOfBirthInput = (FormInputView) findViewById(R.id.date_day);
        securityQuestionsContainer = (ViewGroup) findViewById(R.id.get_password_sequrity_questions_container);

        registerButton.setOnClickListener(this);

        cardNumberInput.init(T.solForgotPassword.placeholderCardNumber, InputType.TYPE_CLASS_TEXT, false);
        emailInput.init(T.solForgotPassword.placeholderEmail, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
        confirmEmailInput.init(T.solForgotPassword.placeholderConfirmEmail, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
        dateOfBirthInput.init(T.solForgotPassword.placeholderDateOfBirth, InputType.TYPE_CLASS_NUMBER, false);

        adviceTextView.setText(T.solForgotPassword.textForgotPassword);

        // Wraps the birth date input; its value is checked in onClick and parsed with dateFormat
        // in getBirthDate.
        datePicker = new PhoenixDatePickerSingleLine(dateOfBirthInput, false);

        // With no extras, cardNumber and serviceType stay null, so the card field starts empty and
        // finishOrOpenAuthentication opens the authentication screen.
        if (getIntent().getExtras() != null) {
            cardNumber = getIntent().getExtras().getString("card_number_key");

            serviceType = (SsoBusiness.ServiceType) getIntent().getExtras().getSerializable("serviceTypeSource");
        }

        if (cardNumber != null) {
            cardNumberInput.setText(cardNumber);
            cardNumberInput.setFocusable(true);
            cardNumberInput.setFocusableInTouchMode(true);
        }

        registerButton.setText(T.solSetupPassword.buttonContinue);

    }

    /**
     * Shows the security questions of the given wrapper.
     *
     * @param securityQuestionListWrapper A wrapper containing the questions to show.
     */
    public final void showSecurityQuestions(QuestionListWrapper securityQuestionListWrapper) {
        // A null wrapper or null question list does nothing and leaves the container as it was;
        // otherwise any earlier question views are removed, so repeated calls replace the
        // questions.
        if (securityQuestionListWrapper != null && securityQuestionListWrapper.getQuestions() != null) {
            securityQuestionsContainer.removeAllViews();
            securityQuestionsContainer.setVisibility(View.VISIBLE);
            // The second argument is true only when there is more than one question, e.g. a size
            // of 2 gives true and a size of 1 gives false.
            securityQuestionsLayout = new CustomQuestionsLayout(AbstractGetPasswordActivity.this,
                    securityQuestionListWrapper.getQuestions().size() > 1);

            securityQuestionsLayout.setPlaceholderQuestion(T.solForgotPassword.linkSecurityQuestion);

            securityQuestionsLayout.setQuestions(securityQuestionListWrapper);

            securityQuestionsContainer.addView(securityQuestionsLayout);
        }
    }

    /**
     * The card number passed in the intent
     */
    protected String cardNumber;

    /**
     * The service type
     */
    protected SsoBusiness.ServiceType serviceType;

    /**
     * Checks run in a fixed order: card number, email, confirmation, date, questions; showError
     * makes sure the dialog opens at most once, on the first failing field, while every failing
     * field is still marked.
     */
    @Override
    public void onClick(View view) {
        // Only the register button is handled
        if (view.getId() == R.id.register_button) {

            // do we show the error
            boolean showError = false;
            boolean isFormValid = true;

            // Read fresh from the input, not from the cardNumber field taken from the intent; the
            // intent value only pre-fills the input.
            String cardNumber = getCardNumberText();

            if (cardNumber == null || cardNumber.equals("")) {
                showFormErrorDialog();
                cardNumberInput.notifyNotValidField();
                showError = true;
                isFormValid = false;

            } else {
                cardNumberInput.notifyValidField();
            }

            String emailString = emailInput.getText().trim();
            if (emailString.length() == 0 || !VolleyRequestQueue.isValidEmail(emailString)) {
                if (!showError) {
                    showFormErrorDialog();
                    showError = true;
                }
                emailInput.notifyNotValidField();
                isFormValid = false;

            } else {
                emailInput.notifyValidField();
            }

            String confirmEmailString = confirmEmailInput.getText().trim();
            if (confirmEmailString.length() == 0 || !emailString.equals(confirmEmailString)) {
                if (!showError) {
                    showFormErrorDialog();
                    showError = true;
                }
                confirmEmailInput.notifyNotValidField();
                isFormValid = false;

            } else {
                confirmEmailInput.notifyValidField();
            }

            // A non-empty but invalid date marks the form invalid without opening the dialog; the
            // dialog opens only when the date is empty and no earlier field has already opened it.
            if (!datePicker.isValidDate()) {
                if ((datePicker.getValue() == null || datePicker.getValue().isEmpty()) && !showError) {
                    showFormErrorDialog();
                    showError = true;
                }
                isFormValid = false;
            }

            // Showing the security questions container is what makes answers required; a null
            // result from getAnswers blocks the submit.
            boolean questionsNeeded = securityQuestionsContainer.getVisibility() == View.VISIBLE;

            if (questionsNeeded) {
                boolean questionsFilled = securityQuestionsContainer.getVisibility() == View.VISIBLE;
                List answers = questionsFilled ? securityQuestionsLayout.getAnswers() : null;

                if (answers == null) {
                    if (!showError) {
                        showFormErrorDialog();
                        showError = true;
                    }

                    isFormValid = false;
                }
            }

            if (isFormValid) {
                // Bundles the card number, trimmed email, parsed birth date, answers (null when
                // the container is hidden) and the current market's language code, then passes
                // them to the subclass.
                PersonalizeUserData personalizeUserData = new PersonalizeUserData();

                personalizeUserData.setToken(getCardNumberText());
                personalizeUserData.setLocale(emailInput.getText().trim());
                personalizeUserData.setDate(getBirthDate());

                boolean questionsFilled = securityQuestionsContainer.getVisibility() == View.VISIBLE;
                List answers = questionsFilled ? securityQuestionsLayout.getAnswers() : null;

                personalizeUserData.setAnswers(answers);
                personalizeUserData.setToken(getCardNumberText());
                personalizeUserData.setUid(AppConfig.currentMarket.getLanguageCode());

                submitPasswordRequest(personalizeUserData);
            }
        }
    }

    /**
     * Returns the raw input text without trimming.
     */
    protected final String getCardNumberText() {
        return cardNumberInput.getText();
    }

    /**
     * Either finish this activity or go to main Authentication screen.
     */
    public final void finishOrOpenAuthentication() {
        // A true "sso_migration" extra returns RESULT_OK to the caller; otherwise the Loyalty
        // service type just finishes, and any other type, including null, starts the
        // authentication screen without finishing this one.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("sso_migration", false)) {
            setResult(RESULT_OK);
            finish();
        } else {
            if (serviceType != null && serviceType.equals(SsoBusiness.ServiceType.Loyalty))
                finish();
            else {
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an authentication screen
                // that is already running in the task instead of stacking a new one on top.
                Intent intent = new Intent(AbstractGetPasswordActivity.this, AuthenticationActivity.class);

                // Add the necessary flags
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Open the authentication screen
                startActivity(intent);
            }
        }
    }

    /**
     * Passes a null listener, so pressing OK only dismisses the dialog.
     */
    protected final void showFormErrorDialog() {
        GenericDialogParam genericDialogParam = new GenericDialogParam();
        genericDialogParam.setDialogPositiveButtonText(T.solForgotPassword.alertButtonOk);
        genericDialogParam.setDialogText(T.solForgotPassword.textAlertFormError);
        DialogUtils.showDefaultDialog(this, genericDialogParam, null);
    }

    /**
     * Uses the dd-MM-yyyy pattern, e.g. "05-03-1990" gives 5 March 1990; text that cannot be
     * parsed gives null.
     */
    protected final Date getBirthDate() {
        try {
            return dateFormat.parse(datePicker.getValue());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Called only from onClick, and only after every field check has passed.
     */
    abstract protected void submitPasswordRequest(PersonalizeUserData personalizeUserData);

    private PhoenixDatePickerSingleLine datePicker;
    /**
     * SimpleDateFormat is lenient by default, so "32-01-2000" rolls over to 1 February 2000
     * instead of failing.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
}
