/*
 * An activity that edits one wallet-user field (first name, last name or email), chosen by the
 * enum in its launch intent, and sends the change to the wallet service. start() packs the enum
 * and the current value into extras, and onCreateInternal fills the enum's text slots from the T
 * string tables and sets the input type and validation. Each edit and each connectivity change
 * recomputes whether the continue button looks enabled. On tap, a name edit changes the session's
 * MppWalletUser in place after backing up both names, and any failure rolls them back; an email
 * edit calls updateUsername instead. Both paths hand success to UserInfoListener, which reloads
 * user info, shows the confirmation page and finishes the activity.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import com.telnono.motoristphoenix.business.EmailValidator;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

import java.util.Locale;

/**
 * Acts as its own click listener and as the LoginView handed to TextChangeListener; onTextChanged
 * overrides a callback and is not called directly here.
 */
public class MpChangeFieldActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener, LoginView {

    private static final String FIELD_TYPE_EXTRA = "field_type";
    private static final String FIELD_VALUE_EXTRA = "field_value";
    /**
     * Request code for startActivityForResult, so the launching activity can recognise this
     * screen's result in onActivityResult.
     */
    private static final int MP_CHANGE_FIELD_REQUEST = 201;

    // UI references
    FormInputView inputField;
    private PhoenixDoubleStateTextViewLoading continueButton;
    private View confirmationLayout;
    private MGTextView confirmationTitle;
    private ViewFlipper flipper;
    /**
     * Enum constants are single shared instances, so the texts written into this one by
     * fillWithData stay on the constant after this screen closes.
     */
    private ChangeFiledType fieldType;
    /**
     * Set only by saveBackup. Both name cases call saveBackup just before updateUser, so
     * restoreUser finds it filled.
     */
    private MppWalletUser backupUser;

    /**
     * The field type travels as a Serializable enum extra and the value as a String;
     * onCreateInternal reads both back.
     */
    public static void start(final BaseActivity fromActivity, final ChangeFiledType fieldType,  String fieldValue) {
        Intent intent = new Intent(fromActivity, MpChangeFieldActivity.class);
        intent.putExtra(FIELD_TYPE_EXTRA, fieldType);
        intent.putExtra(FIELD_VALUE_EXTRA, fieldValue);
        fromActivity.startActivityForResult(intent, MP_CHANGE_FIELD_REQUEST);
    }
    @Override
    protected void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // retrieve UI references
        inputField = (FormInputView) findViewById(R.id.mp_change_field_view);
        continueButton = (PhoenixDoubleStateTextViewLoading) findViewById(R.id.mp_change_continue_button);
        confirmationTitle = (MGTextView) findViewById(R.id.mp_change_confirmation_title);
        confirmationLayout = findViewById(R.id.mp_change_confirmation_layout);
        // Consumes every touch so that, while the loading overlay is shown, taps never reach the
        // form underneath.
        confirmationLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        flipper = (ViewFlipper) findViewById(R.id.mp_change_flipper);

        continueButton.setOnClickListener(this);

        inputField.getEditText().addTextChangedListener(new TextChangeListener(this));
        // Changes only the button's colours, not its enabled state; onClick re-validates the value
        // itself.
        setContinueEnabled(false);

        Bundle extras =  getIntent().getExtras();
        if (extras != null) {
            fieldType = (ChangeFiledType) extras.get(FIELD_TYPE_EXTRA);

            // Comparing names has the same result as comparing the constants. Each case loads that
            // field's five texts into the shared enum constant.
            if (fieldType.name().equals(ChangeFiledType.FIRST_NAME_FIELD.name())) {
                fieldType.fillWithData(T.paymentsSettingsName.topTitle,
                                       T.paymentsSettingsName.firstName,
                                       T.paymentsSettingsName.submitButton,
                                       T.paymentsSettingsName.savingChanges,
                                       T.paymentsSettingsName.changesSaved);
            } else if (fieldType.name().equals(ChangeFiledType.LAST_NAME_FIELD.name())) {
                fieldType.fillWithData(T.paymentsSettingsLastName.topTitle,
                                       T.paymentsSettingsLastName.lastName,
                                       T.paymentsSettingsLastName.submitButton,
                                       T.paymentsSettingsLastName.savingChanges,
                                       T.paymentsSettingsLastName.changesSaved);
            } else if (fieldType.name().equals(ChangeFiledType.EMAIL_FIELD.name())) {
                fieldType.fillWithData(T.paymentsSettingsEmail.topTitle,
                                       T.paymentsSettingsEmail.email,
                                       T.paymentsSettingsEmail.submitButton,
                                       T.paymentsSettingsEmail.savingChanges,
                                       T.paymentsSettingsEmail.changesSaved);
            }
            // Defaults to an empty string, so the selection length below is 0 when no value was
            // passed.
            final String fieldValue = extras.getString(FIELD_VALUE_EXTRA, "");

            inputField.setText(fieldValue);
            // Posted so the cursor is placed after the text has been applied to the view; for a
            // value of "Anna" the selection is set to 4, the end of the text.
            inputField.post(new Runnable() {
                @Override
                public void run() {
                    inputField.getEditText().setSelection(fieldValue.length());
                }
            });

            log("screenTitle = " + fieldType.getScreenTitle() +
                            "hint = " + fieldType.getFieldHint() +
                            "button = " + fieldType.getTextButton() +
                            "confirmationText = " + fieldType.getTextConfirmation());
            setScreenTitles(fieldType.getScreenTitle(), null);
            // Shows a close icon in place of the usual back arrow.
            backButton.setImageResource(R.drawable.close_tapbar);
            inputField.setHint(fieldType.getFieldHint());
            continueButton.setText(fieldType.getTextButton());
            // This enables the view, while setContinueEnabled above only changed its colours, so
            // taps are accepted even while the value is invalid.
            continueButton.setEnabled(true);

            // Name fields get plain text input with name validation; email gets an email keyboard
            // without suggestions, plus email validation.
            switch (fieldType) {
                case FIRST_NAME_FIELD:
                case LAST_NAME_FIELD:
                    inputField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                    inputField.setValidationMethod(FormInputView.VALIDATION_METHOD_NAME);
                    break;
                case EMAIL_FIELD:
                    inputField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS |
                            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    inputField.setValidationMethod(FormInputView.VALIDATION_METHOD_EMAIL);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_change_field;
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
        // Re-checks on resume because the network may have changed while the screen was in the
        // background.
        updateContinueState();
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showOfflineHeader(findViewById(android.R.id.content));
        updateContinueState();
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideOfflineHeader(findViewById(android.R.id.content));
        updateContinueState();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the loading overlay is visible, so a request in flight cannot be
        // left with no screen to report to.
        if (confirmationLayout.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onTextChanged(final CharSequence s) {
        boolean isValid = inputField.isValid(true);
        // True only for the two name constants, so the error texts below apply to names alone.
        boolean isNameField = fieldType.name().equals(ChangeFiledType.FIRST_NAME_FIELD.name()) || fieldType.name().equals(ChangeFiledType.LAST_NAME_FIELD.name());
        boolean isEmpty = inputField.getText().isEmpty();

        // An invalid email leaves the current error display as it is; any field that becomes valid
        // hides its error text.
        if (!isValid && isNameField) {
            if (isEmpty) {
                // An empty name gets the "empty" message and a non-empty invalid one gets the
                // general message, each from the table for first or last name.
                inputField.showErrorText(fieldType.name().equals(ChangeFiledType.FIRST_NAME_FIELD.name()) ?
                        T.paymentsSettingsName.errorEmptyText : T.paymentsSettingsLastName.errorEmptyText);
            } else {
                inputField.showErrorText(fieldType.name().equals(ChangeFiledType.FIRST_NAME_FIELD.name()) ?
                        T.paymentsSettingsName.errorText : T.paymentsSettingsLastName.errorText);
            }
        } else if (isValid){
            inputField.hideErrorText();
        }

        updateContinueState();
    }

    private void updateContinueState() {
        // Both conditions are needed: a valid value while offline still looks disabled.
        setContinueEnabled(inputField.isValid(true) && ConnectivityChecker.isConnected());
    }

    private void setContinueEnabled(boolean enabled) {
        continueButton.getStateManager().refreshColors(enabled);
    }

    @Override
    protected void pause() {
        // Hides the keyboard before the base class pauses, so it does not stay open over the next
        // screen.
        hideKeyboard(inputField);
        super.pause();
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.mp_change_continue_button) {
            // When offline the tap does nothing, and no error is shown.
            if (ConnectivityChecker.isConnected()) {
                // Trimmed before validation and upload; for example "  Anna " becomes "Anna".
                String fieldValue = inputField.getText().trim();
                log("fieldValue = " + fieldValue);
                String error = null;
                MppWalletUser mppWalletUser = MobilePaymentSession.getInstance().getWalletUser();

                // Without a session user or a field type nothing is sent, and the unknown-error
                // text is shown instead.
                if (mppWalletUser != null && fieldType != null) {

                    // Sets the overlay title to the saving text before setLoading shows the
                    // overlay.
                    confirmationTitle.setText(fieldType.getTextSaving());

                    switch (fieldType) {
                        case FIRST_NAME_FIELD:
                            log("FIRST_NAME_FIELD isValid = " + EmailValidator.isValidName(fieldValue));
                            if (EmailValidator.isValidName(fieldValue)) {
                                // The backup must come first, because the next line changes the
                                // session object itself and the manager call receives only a
                                // callback.
                                saveBackup(mppWalletUser);
                                mppWalletUser.setFirstName(fieldValue);
                                updateUser(mppWalletUser);
                            } else {
                                // Nothing is sent; the message depends on whether the trimmed
                                // value is empty or only malformed.
                                error = fieldValue.isEmpty() ? T.paymentsSettingsName.errorEmptyText : T.paymentsSettingsName.errorText;
                            }
                            break;
                        case LAST_NAME_FIELD:
                            log("LAST_NAME_FIELD isValid = " + EmailValidator.isValidName(fieldValue));
                            if (EmailValidator.isValidName(fieldValue)) {
                                saveBackup(mppWalletUser);
                                mppWalletUser.setLastName(fieldValue);
                                updateUser(mppWalletUser);
                            } else {
                                error = fieldValue.isEmpty() ? T.paymentsSettingsLastName.errorEmptyText : T.paymentsSettingsLastName.errorText;
                            }
                            break;
                        case EMAIL_FIELD:
                            // Email is lower-cased with locale-independent rules before validation
                            // and upload.
                            fieldValue = fieldValue.toLowerCase(Locale.ROOT);
                            // The value checked here is already lower-cased, so validation and
                            // upload see the same string.
                            log("EMAIL_FIELD isValid = " + EmailValidator.isValidEmail(fieldValue));
                            if (EmailValidator.isValidEmail(fieldValue)) {

                                // If this returns false nothing is sent, error stays null and only
                                // the keyboard is hidden further down.
                                if (checkConnectivity()) {
                                    setLoading(true);
                                    // Unlike the name paths, nothing is backed up here, because
                                    // the session user is not changed before the call.
                                    MppWalletManager.getInstance().updateUsername(fieldValue, new ResponseCallback<String[]>() {
                                        @Override
                                        public void onSuccess(String[] entity) {
                                            log("makeUpdateUsernameRequest compeleted");
                                            GAEvent.ChangeMailSettingsChangeMail.send();
                                            // The reload and confirmation happen in
                                            // UserInfoListener, so the overlay stays visible until
                                            // that listener reports back.
                                            MpRetrieveInfoManager.retrieveInfo(new UserInfoListener(MpChangeFieldActivity.this), MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
                                        }

                                        @Override
                                        public void onError(ServiceError failure) {
                                            // Cast to the wallet service's error type; a null body
                                            // goes to the generic-message branch at the end.
                                            MppErrorResponse errorResponse = (MppErrorResponse) failure.getErrorResponse();
                                            // When the error carries no response body the overlay
                                            // is cleared and a generic message is shown.
                                            if (errorResponse != null) {
                                                // Only wallet errors carry a code worth mapping; any
                                                // other status gets the generic message.
                                                if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                                    int errorCode = errorResponse.getErrorCode();
                                                    log("makeUpdateUsernameRequest onError " + errorCode);
                                                    setLoading(false);
                                                    String msgKey = null;
                                                    switch (errorCode) {
                                                        // This one code takes its message from the
                                                        // DynamoError mapping, while every other code uses
                                                        // the error mapper's dialog text.
                                                        case 2007:
                                                            MpFillUpErrorMapper.DynamoError dynamoError = MpFillUpErrorMapper.getDynamoError(errorCode);
                                                            msgKey = dynamoError.message;
                                                            break;
                                                        default:
                                                            msgKey = MpFillUpErrorMapper.getError(errorCode).getDialogText();
                                                            break;
                                                    }
                                                    inputField.showErrorText(msgKey);
                                                } else {
                                                    log("makeUpdateUsernameRequest error " + errorResponse.getStatus());
                                                    setLoading(false);
                                                    inputField.showErrorText(MpFillUpErrorMapper.getGenericError().getDialogText());
                                                }
                                            } else {
                                                setLoading(false);
                                                inputField.showErrorText(MpFillUpErrorMapper.getGenericError().getDialogText());
                                            }
                                        }
                                    });

                                }
                            } else {
                                error = fieldValue.isEmpty() ? T.paymentsSettingsEmail.errorEmptyText : T.paymentsSettingsEmail.errorText;
                            }
                            break;
                    }
                } else {
                    error = T.paymentsMainMenu.paymentsUnknownError;
                }


                // Errors found before any request are shown at once. With no error, which includes
                // a request now in flight, only the keyboard is hidden.
                if (error != null) {
                    inputField.showErrorText(error);
                } else {
                    hideKeyboard(inputField);
                }
            }
        }
    }

    /**
     * Sends the change already written into the session user. Every failure path, and the offline
     * case, calls restoreUser so the session keeps the names it had before.
     */
    private void updateUser(MppWalletUser walletUser) {
        // Offline, the names are rolled back at once and the overlay never appears.
        if (checkConnectivity()) {
            setLoading(true);
            MppWalletManager.getInstance().updateUser(new ResponseCallback<Void>() {
                @Override
                public void onSuccess(Void entity) {
                    log("makeUpdateUserRequest compeleted");
                    MpRetrieveInfoManager.retrieveInfo(new UserInfoListener(MpChangeFieldActivity.this), MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
                }

                @Override
                public void onError(ServiceError failure) {
                    MppErrorResponse errorResponse = (MppErrorResponse) failure.getErrorResponse();
                    if (errorResponse != null) {
                        if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                            int errorCode = errorResponse.getErrorCode();
                            log("makeUpdateUserRequest onError " + errorCode);
                            // The rollback happens before the error is shown, so the session
                            // already holds the old names when the message appears.
                            restoreUser();
                            setLoading(false);
                            inputField.showErrorText(MpFillUpErrorMapper.getError(errorCode).getDialogText());
                        } else {
                            log("makeUpdateUserRequest error " + errorResponse.getStatus());
                            setLoading(false);
                            restoreUser();
                            inputField.showErrorText(MpFillUpErrorMapper.getGenericError().getDialogText());
                        }
                    } else {
                        restoreUser();
                        setLoading(false);
                        inputField.showErrorText(MpFillUpErrorMapper.getGenericError().getDialogText());
                    }
                }
            });
        } else {
            restoreUser();
        }
    }

    private void saveBackup(MppWalletUser walletUser) {
        // Email and password go through the constructor and the names are copied after it, but
        // restoreUser puts back only the names.
        backupUser = new MppWalletUser(walletUser.getEmail(), walletUser.getPassword());
        backupUser.setFirstName(walletUser.getFirstName());
        backupUser.setLastName(walletUser.getLastName());
    }

    /**
     * Writes the backed-up names back into the live session user, undoing the setFirstName or
     * setLastName made in onClick.
     */
    private void restoreUser() {
        MobilePaymentSession.getInstance().getWalletUser().setFirstName(backupUser.getFirstName());
        MobilePaymentSession.getInstance().getWalletUser().setLastName(backupUser.getLastName());
    }

    /**
     * The overlay being visible is what blocks touches (see its touch listener) and what makes
     * onBackPressed ignore back.
     */
    protected final void setLoading(final boolean isLoading) {
        log("Loader visibility: " + isLoading);
        inputField.setClickable(!isLoading);
        confirmationLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Called from UserInfoListener after a successful reload: it flips to the next page and swaps
     * the saving text for the confirmation text.
     */
    protected final void showConfirmation() {
        flipper.showNext();
        confirmationTitle.setText(fieldType.getTextConfirmation());
    }

    /**
     * Each constant also carries five mutable texts, filled per launch by fillWithData; until that
     * runs, its getters return null.
     */
    public enum ChangeFiledType {
        FIRST_NAME_FIELD,
        LAST_NAME_FIELD,
        EMAIL_FIELD
        ;

        private String screenTitle;
        private String fieldHint;
        private String textButton;
        private String textSaving;
        private String textConfirmation;

        public final String getScreenTitle() {
            return screenTitle;
        }

        public final String getFieldHint() {
            return fieldHint;
        }

        public final String getTextButton() {
            return textButton;
        }

        public final String getTextConfirmation() {
            return textConfirmation;
        }

        public final String getTextSaving() {
            return textSaving;
        }
        /**
         * Overwrites all five texts at once; onCreateInternal calls it before any getter is read.
         */
        public final void fillWithData(String screenTitle, String fieldHint, String textButton, String textSaving, String textConfirmation) {
            this.screenTitle = screenTitle;
            this.fieldHint = fieldHint;
            this.textButton = textButton;
            this.textSaving = textSaving;
            this.textConfirmation = textConfirmation;
        }
    }
}
