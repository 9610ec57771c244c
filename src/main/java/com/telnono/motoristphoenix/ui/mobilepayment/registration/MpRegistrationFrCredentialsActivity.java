/*
 * Collects the fields for a new payment account: first and last name, email, zip code, phone,
 * password, and two checkbox choices. The name, zip and phone fields are prefilled from the shared
 * MpUserModel singleton. Submission goes to the presenter, which receives this activity as its
 * view. The view methods here let the presenter check the form, copy it into the user model,
 * switch the loading overlay and report the outcome. A positive outcome opens pin creation, and
 * any result coming back from a later screen goes to MpActivityResultHandler.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.loyalty.dialog.LoyaltyDialogBuilder;
import com.telnono.motoristphoenix.ui.mobilepayment.MpActivityResultHandler;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.FrPasswordInputView;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixLinearLayout;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpRegistrationFrCredentialsActivity extends MpBaseLogedOutActionBarActivity implements View.OnClickListener, MpRegistrationFrCredentialsView {

    /**
     * Applied in onCreateInternal as a LengthFilter on the password EditText, so typing or pasting
     * stops at 16 characters; it is separate from passwordInput.isValid().
     */
    private final int passwordMaxLength = 16;

    private MGTextView headerText;

    private FormInputView emailInput;
    private FormInputView firstNameInput;
    private FormInputView lastNameInput;
    private FormInputView zipCodeInput;
    private FormInputView phoneInput;
    private FrPasswordInputView passwordInput;
    private ImageView promotionsCheckbox;
    private ImageView termsCheckbox;
    private PhoenixLinearLayout registrationButton;
    private MGTextView submitButtonTitle;
    private MGTextView submitButtonText;
    private View loadingLayout;

    /**
     * Built in onCreateInternal with this activity as its view and used by onClick for submission.
     */
    private MpRegistrationFrCredentialsPresenter presenter;

    // Toggles the selected (checked) state of a checkbox image
    private View.OnClickListener checkboxToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The selected state is the only record of checked or unchecked; onClick reads both
            // checkboxes from it and saveFormToUserModel stores the promotions one.
            v.setSelected(!v.isSelected());
        }
    };

    public static void start(Activity source) {
        Intent intent = new Intent(source, MpRegistrationFrCredentialsActivity.class);
        // Started for a result with request code 201, so the calling activity's onActivityResult
        // receives the outcome.
        source.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle instance) {
        super.onCreateInternal(instance);
        // Its constructor gets only this activity; the view fields it relies on are looked up
        // below in this same method.
        presenter = new MpRegistrationFrCredentialsPresenter(this);
        setScreenTitles(T.paymentsFrRegister.topTitle, T.paymentsFrRegister.topSubtitle);
        // Raises the action bar above its sibling views so it stays drawn on top.
        findViewById(R.id.action_bar).bringToFront();
        backButton.setImageResource(R.drawable.close_tapbar);
        // Only the name, zip code and phone fields are prefilled from the model; email and
        // password start empty.
        MpUserModel model = MpUserModel.getInstance();

        firstNameInput = (FormInputView) findViewById(R.id.mp_fr_first_name_value);
        firstNameInput.setText(model.getFirstName());
        firstNameInput.setValidationMethod(FormInputView.VALIDATION_METHOD_NAME);
        firstNameInput.enableTextChangeListener();
        firstNameInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        firstNameInput.setHint(T.paymentsFrRegister.hintFirstName);

        lastNameInput = (FormInputView) findViewById(R.id.mp_fr_last_name_value);
        lastNameInput.setText(model.getName());
        lastNameInput.setValidationMethod(FormInputView.VALIDATION_METHOD_NAME);
        lastNameInput.enableTextChangeListener();
        lastNameInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        lastNameInput.setHint(T.paymentsFrRegister.hintLastName);

        emailInput = (FormInputView) findViewById(R.id.mp_fr_email_value);
        emailInput.setValidationMethod(FormInputView.VALIDATION_METHOD_EMAIL);
        emailInput.enableTextChangeListener();
        emailInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailInput.setHint(T.paymentsFrRegister.hintEmail);

        zipCodeInput = (FormInputView) findViewById(R.id.mp_fr_zip_code_value);
        zipCodeInput.setText(model.getZipcode());
        zipCodeInput.setValidationMethod(FormInputView.VALIDATION_METHOD_ZIP_CODE);
        zipCodeInput.enableTextChangeListener();
        zipCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Together with the number input type, this limits the zip code to five digits.
        zipCodeInput.setMaxAllowedCharacters(5);
        zipCodeInput.setHint(T.paymentsFrRegister.hintZipCode);

        phoneInput = (FormInputView) findViewById(R.id.mp_fr_telephone_value);
        phoneInput.setText(model.getTelephone());
        phoneInput.setValidationMethod(FormInputView.VALIDATION_METHOD_TELEPHONE);
        phoneInput.enableTextChangeListener();
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setHint(T.paymentsFrRegister.hintPhone);

        passwordInput = (FrPasswordInputView) findViewById(R.id.mp_fr_password_value);
        passwordInput.showEyeIcon();
        // The password view is its own masking controller, so its eye icon toggles its own text
        // visibility.
        passwordInput.setPasswordMaskingController(passwordInput);
        passwordInput.addTextWatcher();
        passwordInput.setHint(T.paymentsFrRegister.hintPassword);

        promotionsCheckbox = (ImageView) findViewById(R.id.mp_fr_promotions_checkbox);
        // Promotions start checked and terms start unchecked, so the user must tick terms before
        // submitting.
        promotionsCheckbox.setSelected(true);
        promotionsCheckbox.setOnClickListener(checkboxToggleListener);
        MGTextView promotionsText = (MGTextView) findViewById(R.id.mp_fr_promotions_text);
        promotionsText.setText(T.paymentsRegisterReview.frEmailRewardsProgram);

        termsCheckbox = (ImageView) findViewById(R.id.mp_fr_terms_conditions_checkbox);
        termsCheckbox.setOnClickListener(checkboxToggleListener);
        MGTextView termsText = (MGTextView) findViewById(R.id.mp_fr_terms_conditions_text);
        // The terms text is HTML rendered as styled text; tapping anywhere on it opens the terms
        // URL in onClick.
        termsText.setText(Html.fromHtml(T.paymentsRegisterReview.frTermsConditionsText));
        termsText.setOnClickListener(this);

        registrationButton = (PhoenixLinearLayout) findViewById(R.id.mp_registration_button);
        registrationButton.setOnClickListener(this);

        submitButtonTitle = (MGTextView) findViewById(R.id.mp_fr_registration_submit_button_title);
        submitButtonTitle.setText(T.paymentsRegisterReview.submitButton);
        submitButtonText = (MGTextView) findViewById(R.id.mp_fr_registration_submit_button_text);
        submitButtonText.setText(T.paymentsRegisterReview.submitButtonFrSubtitle);

        headerText = (MGTextView) findViewById(R.id.mp_fr_header_text);
        headerText.setText(T.paymentsFrRegister.headerText);

        passwordInput.setOnClickListener(this);
        passwordInput.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(passwordMaxLength)});

        loadingLayout = findViewById(R.id.mp_payments_loading_layout);
        // Giving the overlay a click listener makes it clickable, so while visible it takes taps
        // itself and they fall to the default case instead of reaching the form underneath.
        loadingLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_registration_sampus_fr_review;
    }

    @Override
    public final void showPhoneError(final String phonError) {
        phoneInput.showErrorText(phonError);
    }

    @Override
    public final void showEmailError(final String emailError) {
        emailInput.showErrorText(emailError);
    }

    @Override
    public final void onValidationResult(boolean isValidated) {
        // The overlay is hidden before branching, so it never stays up on either outcome.
        showLoading(false);
        if (isValidated) {
            MpRegistrationCreatePinActivity.startCreatePin(this);
        } else {
            showErrorDialog(T.paymentsRegisterReview.errorDialogMessage);
        }
    }

    @Override
    public final void onAccountCreationError() {
        GAEvent.PSFRCreateAccountFRRegisterError.send();
        new LoyaltyDialogBuilder(this)
                .show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mp_registration_button:
                // The opt-in is sent to analytics as "Yes" or "No" before the form is handed to
                // the presenter.
                String mktOptIn = promotionsCheckbox.isSelected() ? "Yes" : "No";
                GAEvent.PSFRCreateAccountClickSubmit.send(mktOptIn);
                // The terms state and the phone and email texts are read at click time, when the
                // button is tapped.
                presenter.submit(termsCheckbox.isSelected(), phoneInput.getText(), emailInput.getText());
                break;
            case R.id.mp_fr_terms_conditions_text:
                IntentUtils.openUrl(this, MotoristConfig.getConfig().getSampus().getFrTcsUrl());
                break;
            default:
                break;
        }
    }

    @Override
    public final void saveFormToUserModel() {
        MpUserModel model = MpUserModel.getInstance();
        model.setFrFirstName(firstNameInput.getText());
        model.setFrLastName(lastNameInput.getText());
        model.setFrEmail(emailInput.getText());
        model.setZipcode(zipCodeInput.getText());
        // Only space characters are stripped, e.g. "06 12 34 56 78" is stored as "0612345678";
        // other separators are kept.
        model.setTelephone(phoneInput.getText().replace(" ", ""));
        model.setFrPassword(passwordInput.getText());
        model.setMarcomOptIn(promotionsCheckbox.isSelected());
    }

    @Override
    public final void showErrorDialog(final String message) {
        new ErrorDialog(this)
                .setMessage(message)
                .show();
    }

    @Override
    public final void showLoading(boolean show) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space and receives no
        // taps.
        loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean validateForm() {
        // Every field is validated so that all errors are shown at once
        boolean isValid = true;
        isValid &= validateField(firstNameInput, T.paymentsFrRegister.errorFirstName, T.paymentsFrRegister.errorFirstNameEmpty);
        isValid &= validateField(lastNameInput, T.paymentsFrRegister.errorLastName, T.paymentsFrRegister.errorLastName);
        isValid &= validateField(emailInput, T.paymentsFrRegister.errorEmail, T.paymentsFrRegister.errorEmailEmpty);
        isValid &= validateField(zipCodeInput, T.paymentsFrRegister.errorZipcode, T.paymentsFrRegister.errorZipcodeEmpty);
        isValid &= validateField(phoneInput, T.paymentsFrRegister.errorPhone, T.paymentsFrRegister.errorPhoneEmpty);
        // The password result is combined like the others, but no error text is chosen for it
        // here.
        isValid &= passwordInput.isValid();
        return isValid;
    }

    /**
     * Returns the view's own validity and only picks which message to show. For example, an empty
     * invalid field shows errorEmpty, a non-empty invalid one shows errorValid, and a valid one
     * hides any earlier error.
     */
    private static boolean validateField(final FormInputView inputView, final String errorValid, final String errorEmpty) {
        boolean isValid = inputView.isValid(true);
        boolean isEmpty = inputView.getText().isEmpty();
        if (!isValid) {
            if (isEmpty) {
                inputView.showErrorText(errorEmpty);
            } else {
                inputView.showErrorText(errorValid);
            }
        } else {
            inputView.hideErrorText();
        }
        return isValid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class runs, the request and result codes are passed to the shared mobile
        // payment handler; the data intent is not used.
        MpActivityResultHandler.handleResult(this, requestCode, resultCode);
    }
}
