/*
 * Runs a two-step password change for the mobile payments wallet: step 0 collects the old password
 * and step 1 collects the new one. stepIndex drives which input is shown, the progress bar, the
 * subtitle and the rule for the continue button. onSubmit only checks the old password locally;
 * both passwords go to the wallet manager together in step 1. While the request runs, a
 * full-screen overlay swallows touches and back presses. Success re-reads user info and closes the
 * screen, while wallet errors may log the user out, step back to step 0 or show an inline error.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppRetryInfo;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityProtectionBaseActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpLockedAccountByPasswordActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.MpProgressBar;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PasswordValidator;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.MpButton;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.MpPasswordInputView;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogHelper;
import util.StringUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

import java.util.IllegalFormatException;

public class MpChangePasswordFieldActivity extends MpSecurityProtectionBaseActivity implements LoginView
{

    /**
     * Starts this screen with request code 201. The lockout path in onSubmit sets result 12 before
     * finishing, so the caller can tell that exit apart from a normal close.
     */
    public static void launch(BaseActivity activity)
    {
        //Launch the change password screen
        Intent intent = new Intent(activity, MpChangePasswordFieldActivity.class);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * The input view for old password
     */
    MpPasswordInputView oldPasswordView;
    MpPasswordInputView newPasswordView;
    MpButton continueButton;
    MpProgressBar progressBar;
    /**
     * Current step: 0 while the old password is entered, 1 while the new one is entered. onSubmit
     * moves it from 0 to 1, and error 1012 moves it back to 0.
     */
    int stepIndex = 0;
    /**
     * Overlay shown by showLoading while a request runs. Its touch listener and onBackPressed both
     * check or depend on it to block the form.
     */
    private View confirmationLayout;
    private MGTextView statusTitle;
    private ViewFlipper flipper;
    private MGTextView subtitleView;


    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.paymentsSettingsPassword.topTitle, T.paymentsSettingsPassword.topSubtitle);
        //set the close "X" icon
        backButton.setImageResource(R.drawable.close_tapbar);
        oldPasswordView = (MpPasswordInputView) findViewById(R.id.mp_change_old_pass_view);
        newPasswordView = (MpPasswordInputView) findViewById(R.id.mp_change_new_pass_view);
        continueButton = (MpButton) findViewById(R.id.mp_change_continue_button);
        statusTitle = (MGTextView) findViewById(R.id.mp_change_confirmation_title);
        confirmationLayout = findViewById(R.id.mp_change_confirmation_layout);
        // Returning true consumes every touch, so while the overlay is visible nothing under it
        // can be tapped.
        confirmationLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                //intercept any touch event
                return true;
            }
        });

        flipper = (ViewFlipper) findViewById(R.id.mp_change_flipper);
        //set continue
        continueButton.setEnabled(true);
        // onSubmit re-validates the input itself, so a tap does its own checks whatever style the
        // button currently shows.
        continueButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onSubmit();
            }
        });

        //set listener
        oldPasswordView.getEditText().addTextChangedListener(new TextChangeListener(this));
        newPasswordView.getEditText().addTextChangedListener(new TextChangeListener(this));

        //set text and adjust inputs to the step
        statusTitle.setText(T.paymentsSettingsPassword.savingChanges);
        oldPasswordView.setHint(T.paymentsSettingsPassword.oldPassword);
        newPasswordView.setHint(T.paymentsSettingsPassword.newPassword);
        newPasswordView.showEyeToggle();

        //add password masking controllers
        oldPasswordView.setPasswordMaskingController(oldPasswordView);
        oldPasswordView.showEyeToggle();
        newPasswordView.setPasswordMaskingController(newPasswordView);
        // The new-password field starts with no validity mark. onTextChanged only updates it once
        // stepIndex is past 0.
        newPasswordView.resetValidity();

        // progress layout
        progressBar = (MpProgressBar) findViewById(R.id.mp_change_password_progress_steps);
        // Two steps, matching the two values stepIndex can take. updateSubtitle also uses the 2 as
        // the total.
        progressBar.setTotalSteps(2);
        //delay the initial progress step
        progressBar.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                progressBar.setCurrentStep(0);
            }
        }, 300);

        // set the title
        subtitleView = (MGTextView) findViewById(R.id.screen_sub_title);
        // Replaces the unformatted subtitle set by setScreenTitles with the step-numbered text.
        updateSubtitle();

        // The button starts in its disabled style because both fields are empty at creation.
        setContinueEnabled(false);
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_mp_change_password_field;
    }


    @Override
    protected void resumeActivity()
    {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(R.id.mp_change_form_layout));
        // The rule for step 1 depends on connectivity, so the style is recomputed on resume as
        // well as on connect and disconnect.
        refreshContinueState();
    }


    @Override
    public void onDisconnected()
    {
        super.onDisconnected();
        ConnectivityViews.setOffline(findViewById(R.id.mp_change_form_layout));
        refreshContinueState();
    }


    @Override
    public void onConnected()
    {
        super.onConnected();
        ConnectivityViews.setOnline(findViewById(R.id.mp_change_form_layout));
        refreshContinueState();
    }


    @Override
    public void onBackPressed()
    {
        // Back presses are ignored while the loading overlay is up, so the user cannot leave while
        // a change or logout request is running.
        if (confirmationLayout.getVisibility() != View.VISIBLE)
        {
            super.onBackPressed();
        }
    }

    /**
     * Listener to check the form for validity whenever the text changes
     */
    @Override
    public final void onTextChanged(CharSequence charSequence)
    {
        if (stepIndex > 0)
        {
            // Only on the new-password step does typing update that field's validity mark. On step
            // 0 it only restyles the button.
            newPasswordView.updateValidity(newPasswordView.isValid());
        }
        refreshContinueState();
    }


    /**
     * Step 0 needs only a valid old password. Step 1 also needs a network connection, because that
     * step sends the request.
     */
    private void refreshContinueState()
    {
        if (stepIndex == 0)
        {
            setContinueEnabled(oldPasswordView.isValid());
        }
        else
        {
            setContinueEnabled(newPasswordView.isValid() && ConnectivityChecker.isConnected());
        }
    }


    final void setContinueEnabled(boolean enabled)
    {
        continueButton.refreshStyle(enabled);
    }


    @Override
    protected void pause()
    {
        hideKeyboard(oldPasswordView);
        // Re-masks both passwords and hides the keyboard when the screen pauses, so they are not
        // left in clear text.
        newPasswordView.showPassword(false);
        oldPasswordView.showPassword(false);
        super.pause();
    }


    /**
     * Advances the two-step form or sends the change request, depending on stepIndex. Step 0 only
     * checks the old password's format; the server judges it when the change is sent. Step 1 does
     * nothing if there is no connection. Otherwise it validates the new password, masks both
     * fields, shows the overlay and calls changePassword with both texts. Each callback path
     * either finishes the activity or calls showLoading(false) and shows an error, except when the
     * extra info is not an MppRetryInfo.
     */
    public final void onSubmit()
    {
        if (stepIndex == 0)
        {
            //verify old password
            if (PasswordValidator.isValid(oldPasswordView.getText()))
            {
                //move next step
                stepIndex++;
                // With stepIndex now 1, the progress bar moves to the second step and the button
                // text changes to the submit label.
                progressBar.setCurrentStep(stepIndex);
                oldPasswordView.setVisibility(View.GONE);
                newPasswordView.setVisibility(View.VISIBLE);
                newPasswordView.requestFocus();
                continueButton.setText(T.paymentsSettingsPassword.submitButton);
                // Styles the button from the new field's length alone; onTextChanged then applies
                // the full validity and connectivity rule as the user types.
                setContinueEnabled(newPasswordView.getText().length() > 0);
                updateSubtitle();
            }
            else
            {
                oldPasswordView.showErrorText(T.paymentsSettingsPassword.alertTextEnterValidPassword);
            }
        }
        else if (ConnectivityChecker.isConnected())
        {
            //verify new password
            if (PasswordValidator.isValid(newPasswordView.getText()))
            {
                //change
                newPasswordView.showPassword(false);
                oldPasswordView.showPassword(false);

                // A second connectivity check after ConnectivityChecker.isConnected(), made just
                // before the loader is shown.
                if (checkConnectivity())
                {
                    showLoading(true);

                    MppWalletManager.getInstance().changePassword(oldPasswordView.getText(), newPasswordView.getText(), new ResponseCallback()
                            {
                                @Override
                                public final void onSuccess(Object object)
                                {
                                    log("makeChangePasswordRequest compeleted");
                                    GAEvent.ChangePasswordSettingsChangePassword.send();
                                    // After the change succeeds, user info is fetched again. Only
                                    // a non-null wallet user counts as full success.
                                    MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener()
                                    {
                                        @Override
                                        public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo info)
                                        {
                                            log("makeGetUserInfoRequest completed");
                                            // With no wallet user the overlay is hidden and an
                                            // error is shown instead.
                                            if (info.getWalletUser() != null)
                                            {
                                                // The overlay stays visible here. showSuccess flips
                                                // it to the saved state, and the screen finishes 500
                                                // ms later.
                                                showSuccess();
                                                // Wait 500 ms before closing this screen.
                                                new Handler().postDelayed(new Runnable()
                                                {
                                                    @Override
                                                    public void run()
                                                    {
                                                        finish();
                                                    }
                                                }, 500);
                                            }
                                            else
                                            {
                                                showLoading(false);
                                                newPasswordView.showErrorText(MpFillUpErrorMapper.getDefaultError().getDialogText());
                                            }
                                        }


                                        @Override
                                        public void onError(int walletError, Object extra)
                                        {
                                            log("makeGetUserInfoRequest onError " + walletError);
                                            showLoading(false);
                                            newPasswordView.showErrorText(MpFillUpErrorMapper.getError(walletError).getDialogText());
                                        }
                                    }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
                                }


                                @Override
                                public final void onFailure(ServiceError failure)
                                {
                                    // The error response is cast to MppErrorResponse. Only
                                    // WALLET_ERROR status reads error codes; any other status, or
                                    // a null response, shows the generic unknown-error text.
                                    MppErrorResponse response = (MppErrorResponse) failure.getErrorResponse();
                                    if (response != null)
                                    {
                                        // Payments errors
                                        if (response.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR)
                                        {
                                            int walletError = response.getErrorCode();
                                            try
                                            {
                                                // Casting before the inputs are cleared means an
                                                // extra info that is not an MppRetryInfo jumps to
                                                // the empty catch. In that case the inputs keep
                                                // their text and the overlay stays up.
                                                MppRetryInfo retryInfo = (MppRetryInfo) response.getExtraInfo();

                                                //clear the inputs
                                                oldPasswordView.setText("");
                                                // Both inputs are emptied on every wallet error, so
                                                // any retry starts from blank fields.
                                                newPasswordView.setText("");

                                                // Error 1023 takes the lockout path. The email and
                                                // maximum retry count are read now, before logout
                                                // and clearSession run, so they can be passed to the
                                                // locked-account screen.
                                                if (1023 == walletError)
                                                {
                                                    final String username = MobilePaymentSession.getInstance().getWalletUser().getEmail();

                                                    final int retryCount = retryInfo.getMaximumRetryCount();

                                                    MppWalletManager.getInstance().logout(new ResponseCallback()
                                                    {
                                                        @Override
                                                        public void onSuccess(Object value)
                                                        {
                                                            log("logoutUser completed");
                                                            showLoading(false);
                                                            MppWalletManager.getInstance().clearSession();
                                                            // Result code 12 is set before finish so the caller
                                                            // that started this screen with request code 201
                                                            // gets it.
                                                            MpChangePasswordFieldActivity.this.setResult(12);
                                                            MpLockedAccountByPasswordActivity.start(MpChangePasswordFieldActivity.this, username, retryCount, walletError);
                                                            //finish this activity
                                                            MpChangePasswordFieldActivity.this.finish();
                                                        }


                                                        @Override
                                                        public void onFailure(ServiceError failure)
                                                        {
                                                            // A failed logout keeps the user on this screen with
                                                            // the overlay hidden. It shows the mapped wallet
                                                            // error, or the default error for any other status
                                                            // or a null response.
                                                            MppErrorResponse response = (MppErrorResponse) failure.getErrorResponse();
                                                            // A null error response hides the overlay and shows
                                                            // the default message.
                                                            if (response != null)
                                                            {
                                                                if (response.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR)
                                                                {
                                                                    int walletError = response.getErrorCode();
                                                                    log("logoutUser error " + walletError);
                                                                    showLoading(false);
                                                                    newPasswordView.showErrorText(MpFillUpErrorMapper.getError(walletError).getDialogText());
                                                                }
                                                                else
                                                                {
                                                                    log("logoutUser error " + response.getStatus());
                                                                    showLoading(false);
                                                                    newPasswordView.showErrorText(MpFillUpErrorMapper.getDefaultError().getDialogText());
                                                                }
                                                            }
                                                            else
                                                            {
                                                                showLoading(false);
                                                                newPasswordView.showErrorText(MpFillUpErrorMapper.getDefaultError().getDialogText());
                                                            }
                                                        }
                                                    });
                                                }
                                                else
                                                {
                                                    // Every error code other than 1023 hides the overlay
                                                    // right away, before its message is chosen.
                                                    showLoading(false);
                                                    switch (walletError)
                                                    {
                                                        case 1012:
                                                            // the wrong-password text takes the tries left
                                                            final String message = StringUtils.format(MpFillUpErrorMapper.getDynamoError(walletError).message, retryInfo.getAvailableRetryCount());
                                                            DialogHelper.showMessageDialog(MpChangePasswordFieldActivity.this, message);
                                                            //move back one step
                                                            stepIndex--;
                                                            progressBar.setCurrentStep(stepIndex);
                                                            oldPasswordView.setVisibility(View.VISIBLE);
                                                            newPasswordView.setVisibility(View.GONE);
                                                            oldPasswordView.requestFocus();
                                                            continueButton.setText(null);
                                                            // The inputs were cleared above, so the length here
                                                            // is 0 and the button shows as disabled until the
                                                            // old password is typed again.
                                                            setContinueEnabled(oldPasswordView.getText().length() > 0);
                                                            updateSubtitle();
                                                            //show error hint
                                                            oldPasswordView.showErrorText(message);
                                                            break;
                                                        default:
                                                            // Default handler for all error codes
                                                            newPasswordView.showErrorText(MpFillUpErrorMapper.getError(walletError).getDialogText());
                                                            break;
                                                    }
                                                }
                                            }
                                            catch (ClassCastException ignore)
                                            {
                                            }
                                        }
                                        else
                                        {
                                            // The error is not MppResponseStatus.WALLET_ERROR
                                            log("makeChangePasswordRequest error " + response.getStatus());
                                            // The overlay is hidden before the error is shown.
                                            showLoading(false);
                                            newPasswordView.showErrorText(T.paymentsMainMenu.paymentsUnknownError);
                                        }
                                    }
                                    else
                                    {
                                        showLoading(false);
                                        newPasswordView.showErrorText(T.paymentsMainMenu.paymentsUnknownError);
                                    }
                                }
                            });
                }
            }
            else
            {
                newPasswordView.showErrorText(T.paymentsSettingsPassword.alertTextEnterValidPassword);
            }
        }
    }

    /**
     * Update the subtitle based on the current state in the screen
     */
    final void updateSubtitle()
    {
        // Formats the subtitle template with the 1-based step and the total of 2; for example,
        // stepIndex 1 gives the arguments 2 and 2. If the template's placeholders don't match
        // those integers, IllegalFormatException falls back to the raw template. The finally block
        // sets whichever text was produced.
        String text = null;
        try
        {
            // format the string
            text = StringUtils.format(T.paymentsSettingsPassword.topSubtitle, stepIndex + 1, 2);
        }
        catch (IllegalFormatException e)
        {
            text = T.paymentsSettingsPassword.topSubtitle;
        }
        finally
        {
            subtitleView.setText(text);
        }
    }

    /**
     * Show loading information
     *
     * @param visible true if it is visible, false otherwise
     */
    protected final void showLoading(boolean visible)
    {
        log("Loader visibility: " + visible);

        if (visible)
        {
            // The keyboard is hidden only when showing the overlay; hiding the overlay leaves the
            // keyboard as it is.
            hideKeyboard(newPasswordView);
        }

        //Disable the input, make it not clickable
        newPasswordView.setClickable(!visible);

        // The other blockers depend on this visibility: onBackPressed reads it, and the overlay's
        // touch listener only catches touches while it is shown.
        confirmationLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Show the success screen to indicate the user.
     */
    protected final void showSuccess()
    {
        // Advances the flipper to its next child and changes the status title from the saving text
        // to the saved text. It is called only from the change-password success path.
        flipper.showNext();
        statusTitle.setText(T.paymentsSettingsPassword.changesSaved);
    }


}
