/*
 * Lets a loyalty user choose a new password. The continue button validates both inputs locally
 * and, when online, sends the card id and password held in MotoristConfig.solUser with the new
 * password through SolLoyaltyService. SetupPasswordCallback receives the result and calls
 * afterPasswordSaved. On a first login, that records the registration event and shows the
 * congratulations fragment. Otherwise it shows a notice whose dismissal closes the activity
 * through SetupPasswordDialogListener. The mobile payments flag from the intent only changes which
 * analytics event is sent.
 */
package com.telnono.motoristphoenix.ui.loyalty.authentication;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import config.AppConfig;
import login.congrats.CongratulationsFragment;
import app.loyalty4.SolLoyaltyService;
import password.ChangePasswordParams;
import loyalty.lion2.VolleyRequestQueue;

import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Activity for setting up the password.
 */
public class SetupPasswordActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Read from the "mobile_payments_key" extra, false when absent, and used by
     * afterPasswordSaved.
     */
    boolean mobilePayments;

    protected MGTextView adviceText;
    /**
     * Bound in onCreateInternal; SetupPasswordCallback reaches these inputs and the button
     * directly to clear them and stop loading.
     */
    protected FormInputView passwordInput;
    protected FormInputView confirmPasswordInput;
    protected PhoenixTextViewLoading continueButton;

    public static final int DEFAULT_VALUE = 0;

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        adviceText = (MGTextView) findViewById(R.id.setup_advice_text);
        passwordInput = (FormInputView) findViewById(R.id.setup_password);
        confirmPasswordInput = (FormInputView) findViewById(R.id.setup_confirm_password);
        continueButton = (PhoenixTextViewLoading) findViewById(R.id.continue_button);
        continueButton.setOnClickListener(this);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while passwords
        // are on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mobilePayments = getIntent().getBooleanExtra("mobile_payments_key", false);

        setScreenTitles(T.solSetupPassword.topTitle, T.solSetupPassword.topSubtitle);
        adviceText.setText(T.solSetupPassword.textNewPassword);
        passwordInput.setHint(T.solSetupPassword.placeholderPasswordNew);
        confirmPasswordInput.setHint(T.solSetupPassword.placeholderPasswordConfirm);
        continueButton.setText(T.solSetupPassword.buttonContinue);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_setup_password;
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.continue_button:
                // The password text is hidden again before the values are read and checked.
                passwordInput.setPasswordVisibility(false);
                // Both values are trimmed, so surrounding spaces never count: " abc1 " and "abc1"
                // compare equal and are checked as "abc1".
                String password = passwordInput.getText().trim();
                String confirmedPassword = confirmPasswordInput.getText().trim();
                boolean isNewPasswordValid = false;

                String originalText;
                // Character rules are checked first, and only a valid password is compared with
                // the confirmation, so at most one dialog appears per tap.
                if (!VolleyRequestQueue.isValidPassword(password)) {
                    originalText = T.settingsChangePassword.alertPasswordCharacters;
                    final GenericDialogParam param = new GenericDialogParam();
                    param.setDialogText(originalText);
                    param.setDialogPositiveButtonText(T.settingsChangePassword.buttonOk);
                    DialogUtils.showDefaultDialog(this, param, null);
                } else if (!password.equals(confirmedPassword)) {
                    originalText = T.settingsChangePassword.alertPasswordMismatchNew;
                    final GenericDialogParam param = new GenericDialogParam();
                    param.setDialogText(originalText);
                    param.setDialogPositiveButtonText(T.settingsChangePassword.buttonOk);
                    DialogUtils.showDefaultDialog(this, param, null);
                } else {
                    isNewPasswordValid = true;
                }

                // Both fields get the same validity, so a mismatch also marks the password field
                // invalid.
                passwordInput.setFieldValid(isNewPasswordValid);
                confirmPasswordInput.setFieldValid(isNewPasswordValid);

                // checkConnectivity is only evaluated after local validation passes, because &&
                // short-circuits.
                if (isNewPasswordValid && checkConnectivity()) {
                    continueButton.startLoadingAnimation();
                    password = passwordInput.getText().trim();
                    AppConfig.currentMarket.getLanguageCode();
                    // The new trimmed password is sent with the card id and password currently
                    // held in MotoristConfig.solUser.
                    final ChangePasswordParams params = new ChangePasswordParams(MotoristConfig.solUser.getCardId(),
                            MotoristConfig.solUser.getPassword(), password);

                    SolLoyaltyService.fetchLoyaltyData(params, new SetupPasswordCallback(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onConnected() {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }

    @Override
    public final void onDisconnected() {
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
    }

    /**
     * Reached from SetupPasswordCallback.onRefresh after the loading animation is stopped; the
     * branch depends on whether this is the user's first login.
     */
    static void afterPasswordSaved(final SetupPasswordActivity activity) {
        if (MotoristConfig.solUser.isFirstLogin()) {
            final GAEvent gaEvent = GAEvent.RegistrationLoyaltyRegistrationCompleted;
            // With mobile payments, the MPP completion event is sent in place of the plain
            // registration event.
            if (activity.mobilePayments) {
                switch (gaEvent) {
                    case RegistrationLoyaltyRegistrationCompleted:
                        GAEvent.RegistrationLoyaltyRegistrationCompletedMPP.send();
                        break;
                    default:
                        gaEvent.send();
                        break;
                }
            } else {
                gaEvent.send();
            }
            // The keyboard is hidden before the congratulations fragment replaces the container
            // content.
            activity.hideKeyboard(activity.titleView);
            final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.congratulations_fragment_container, new CongratulationsFragment(), null);
            transaction.commit();
        } else {
            final GenericDialogParam param = new GenericDialogParam();
            param.setDialogTitle(T.solSetupPassword.notificationTitleSetupPassword);
            param.setDialogText(T.solSetupPassword.notificationTextSetupPassword);
            param.setDialogPositiveButtonText(T.solSetupPassword.buttonContinue);
            DialogUtils.showDefaultDialog(activity, param, new SetupPasswordDialogListener(activity));
        }
    }
}
