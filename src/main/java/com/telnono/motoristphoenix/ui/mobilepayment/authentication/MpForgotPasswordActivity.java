/*
 * Runs the password-reset screen for the mobile payment wallet. The user enters an email, picks
 * one security question from a list the wallet service sends, and types an answer. On create, the
 * activity wires the views, prefills the email from the launch extras, hides the question and
 * answer fields and requests the questions. A successful, non-empty reply shows those fields and
 * builds a single-choice dialog; the chosen row index is stored as the question field's tag. The
 * continue button is enabled only while the device is connected and all three fields hold text.
 * Submitting validates the fields in order, sends one question/answer pair and shows either a
 * password-sent dialog or an error dialog mapped from the wallet error code.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.telnono.motoristphoenix.business.EmailValidator;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.SecurityQuestionAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.ui.customviews.FloatLabel;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.ConnectivityViews;
import util.StringUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

import java.util.Locale;

/**
 * Handles its own clicks for the question field and the continue button. The three fields' text
 * watchers are constructed with this activity, and onTextChanged recomputes the button state from
 * the current field contents.
 */
public class MpForgotPasswordActivity extends MpBaseLogedOutActionBarActivity implements View.OnClickListener, LoginView
{

    protected MGTextView contentText;


    protected FloatLabel questionField;

    protected FloatLabel answerField;

    protected PhoenixDoubleStateTextViewLoading continueButton;


    /**
     * Stays null until a successful reply with at least one question arrives. The question field
     * gets text only through the dialog built alongside this adapter, so a filled question field
     * implies the adapter exists.
     */
    protected SecurityQuestionAdapter questionAdapter;

    /**
     * The loader view.
     */
    private View loaderView;

    /**
     * The security questions dialog.
     */
    AlertDialog questionDialog;


    /**
     * If security questions were received in the first place.
     */
    private boolean securityQuestionsReceived;

    /**
     * Package-private, like questionDialog and forcedReset. In SSO mode it is disabled once a
     * username has been prefilled from the launch extras.
     */
    FloatLabel usernameField;

    /**
     * It allows to know if it is the forced reset or not.
     */
    boolean forcedReset = false;

    /**
     * Launch forgot password, having pre-filled the username and the possible forced reset.
     * @param activity the launcher activity.
     * @param prefilledUsername the pre-set username.
     * @param forcedReset true if it is forced reset.
     */
    public static void launch(Activity activity, String prefilledUsername, boolean forcedReset)
    {
        // The two extra keys must match the ones onCreateInternal reads back; a different key
        // would leave the field empty and forcedReset false.
        Intent intent = new Intent(activity, MpForgotPasswordActivity.class);
        intent.putExtra("prefilled_email_key", prefilledUsername);
        intent.putExtra("forced_reset_key", forcedReset);
        // Started for a result, so the launcher's onActivityResult receives this request code when
        // the screen closes.
        activity.startActivityForResult(intent, 911);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_mp_forgot_password;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);

        //Init views
        contentText = (MGTextView) findViewById(R.id.mpp_content_text);

        usernameField = (FloatLabel) findViewById(R.id.mpp_username);

        questionField = (FloatLabel) findViewById(R.id.mpp_question);

        answerField = (FloatLabel) findViewById(R.id.mpp_answer);

        continueButton = (PhoenixDoubleStateTextViewLoading) findViewById(R.id.mpp_continue_button);

        loaderView = findViewById(R.id.loader_view);


        //Set texts
        setScreenTitles(T.paymentsForgotPassword.topTitle, T.paymentsForgotPassword.topSubtitle);
        // Every visible string comes from the shared text holder T rather than layout resources.
        contentText.setText(T.paymentsForgotPassword.textDescription);
        usernameField.setLabel(T.paymentsForgotPassword.hintEmail);
        questionField.setLabel(T.paymentsForgotPassword.hintSecurityQuestion);
        answerField.setLabel(T.paymentsForgotPassword.hintSecurityAnswer);
        continueButton.setText(T.paymentsForgotPassword.buttonContinue);

        //Set listeners
        usernameField.getEditText().addTextChangedListener(new TextChangeListener(this));
        questionField.getEditText().addTextChangedListener(new TextChangeListener(this));
        // The question field cannot take focus and, with no key listener, cannot be typed into, so
        // its text changes only when a dialog row is picked; a tap reaches onClick instead.
        questionField.getEditText().setFocusable(false);
        questionField.getEditText().setEllipsize(TextUtils.TruncateAt.END);
        questionField.getEditText().setSingleLine();
        questionField.getEditText().setKeyListener(null);


        answerField.getEditText().addTextChangedListener(new TextChangeListener(this));
        // Plain text with suggestions turned off, so the keyboard offers no completions for the
        // answer.
        answerField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        questionField.getEditText().setOnClickListener(this);
        continueButton.setOnClickListener(this);

        // The arrow on the question field marks it as a list to open rather than a field to type
        // in.
        setQuestionArrowVisible(true);


        // Extras are absent if the screen is started without launch; the email then stays empty
        // and forcedReset keeps its false default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            String prefilledEmail = bundle.getString("prefilled_email_key");
            forcedReset = bundle.getBoolean("forced_reset_key");
            if (!StringUtils.isEmpty(prefilledEmail))
            {
                usernameField.setText(prefilledEmail);

                //Once the value is set, if we are in SSO, do not allow them to edit it
                SsoBusiness.getInstance();
                // Locking only happens when a non-empty username was prefilled and the SSO feature
                // is on; otherwise the field stays editable.
                if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp))
                {
                    usernameField.getEditText().setEnabled(false);
                }
            }
        }

        // Question and answer stay hidden until a non-empty question list arrives in
        // requestSecurityQuestions.
        setQuestionFieldsVisible(false);
        // When offline, checkConnectivity fails and nothing is sent; onConnected retries once the
        // network returns.
        requestSecurityQuestions();


    }

    @Override
    protected void resumeActivity()
    {
        super.resumeActivity();
        // Covers the case where the network was lost while the screen was in the background and no
        // disconnect callback reached it.
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    @Override
    public void onDisconnected()
    {
        super.onDisconnected();
        ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
        // Disabled directly because no text change happens here to trigger onTextChanged.
        continueButton.setEnabled(false);
    }

    @Override
    public void onConnected()
    {
        super.onConnected();
        ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
        // The flag is set by any successful reply, even an empty one, so only failures or offline
        // starts lead to a retry on reconnect.
        if (!securityQuestionsReceived)
        {
            requestSecurityQuestions();
        }
        // The argument is not read, so null is enough to re-evaluate the button now that the
        // connection is back.
        onTextChanged(null);
    }

    @Override
    public void onTextChanged(CharSequence s)
    {
        String email = getEmail();
        String question = questionField.getEditText().getText().toString();
        String answer = answerField.getEditText().getText().toString();

        //Enable or disable button
        continueButton.setEnabled(ConnectivityChecker.isConnected() && !(email.isEmpty() || question.isEmpty() || answer.isEmpty()));
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        // The listener is set on the question field's inner edit text, so its id is compared here,
        // while the continue button is matched by its resource id.
        if (id == questionField.getEditText().getId())
        {
            // The dialog opens only when the adapter holds questions; otherwise the tap does
            // nothing.
            if (!questionAdapter.isEmpty())
            {
                questionDialog.show();
            }
        } else if (id == R.id.mpp_continue_button)
        {
            submit();
        }
    }

    /**
     * Make the security question request to populate the question box.
     */
    private void requestSecurityQuestions()
    {
        // When checkConnectivity reports no network, no request is made and the loader is never
        // shown.
        if (checkConnectivity())
        {
            log("makeSecurityQuestionsRequest");
            hideKeyboard(usernameField);
            // Every branch of both callbacks below hides the loader again, so it cannot stay up
            // after a reply.
            setLoaderVisible(true);

            MppWalletManager.getWalletService().getSecurityQuestions(new ResponseCallback()
            {
                @Override
                public final void onSuccess(Object data)
                {
                    MppQuestionAnswer[] model = (MppQuestionAnswer[]) data;
                    log("makeSecurityQuestionsRequest completed");
                    setLoaderVisible(false);
                    // Set before the emptiness check, so an empty list still counts as received
                    // and is not requested again on reconnect.
                    securityQuestionsReceived = true;
                    if (model != null && model.length != 0)
                    {
                        setQuestionFieldsVisible(true);
                        log("makeSecurityQuestionsRequest: fillSecurityContainer = " + model.length);

                        //AlertDialog to show security questions
                        questionAdapter = new SecurityQuestionAdapter(MpForgotPasswordActivity.this, model);
                        // A checked item of -1 starts the list with no preselected row. A new
                        // dialog and adapter replace the old ones on each successful reply.
                        questionDialog = new AlertDialog.Builder(MpForgotPasswordActivity.this).setSingleChoiceItems(questionAdapter, -1, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                MppQuestionAnswer model = questionAdapter.getQuestionAnswer(which);
                                log("selected question: " + model.getQuestion());
                                // The tag holds the adapter index, not the question id; submit
                                // turns it back into the id. Example: picking the third row stores
                                // 2.
                                questionField.setTag(which);
                                questionField.setText(model.getQuestion());
                                setQuestionArrowVisible(true);
                                questionDialog.dismiss();
                            }
                        }).create();

                    }
                    else
                    {
                        // With no questions, the fields stay hidden and the user only sees the
                        // generic error.
                        DialogHelper.showDialog(MpForgotPasswordActivity.this, MpFillUpErrorMapper.getGenericErrorParam(), null);
                    }
                }

                @Override
                public final void onFailure(ServiceError failure)
                {
                    // The error body is cast to the wallet error type and may be null.
                    MppErrorResponse model = (MppErrorResponse) failure.getErrorResponse();
                    // A failure without an error response body hides the loader and shows the
                    // generic error dialog.
                    if (model != null)
                    {
                        // Wallet errors carry a numeric code that picks the dialog text; any other
                        // status falls back to the generic error.
                        if (model.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR)
                        {
                            int errorCode = model.getErrorCode();
                            log("makeSecurityQuestionsRequest onError " + errorCode);
                            setLoaderVisible(false);

                            DialogHelper.showDialog(MpForgotPasswordActivity.this, MpFillUpErrorMapper.getWalletErrorParam(errorCode), null);
                        } else
                        {
                            log("makeSecurityQuestionsRequest error " + model.getStatus());
                            setLoaderVisible(false);
                            DialogHelper.showDialog(MpForgotPasswordActivity.this, MpFillUpErrorMapper.getGenericErrorParam(), null);
                        }
                    } else
                    {
                        setLoaderVisible(false);
                        DialogHelper.showDialog(MpForgotPasswordActivity.this, MpFillUpErrorMapper.getGenericErrorParam(), null);
                    }
                }
            });
        }
    }

    /**
     * Start the reset password request in case validation is successful.
     */
    public void submit()
    {
        // Validation runs email, question, answer in that order and stops at the first failure, so
        // later fields keep whatever valid state they last showed.
        if (checkConnectivity())
        {
            // The normalized email from getEmail is what gets checked, so surrounding spaces or
            // capitals do not fail validation.
            boolean isValidEmail = EmailValidator.isValidEmail(getEmail());
            ((com.cynovia.common.ui.customviews.PhoenixEditText) usernameField.getEditText()).setFieldValid(isValidEmail);

            if (!isValidEmail)
            {
                return;
            }

            // The question is non-empty only after a row was picked in the dialog, which also sets
            // the tag read below.
            boolean isValidQuestion = !questionField.getEditText().getText().toString().isEmpty();
            ((com.cynovia.common.ui.customviews.PhoenixEditText) questionField.getEditText()).setFieldValid(isValidQuestion);
            // The arrow is redrawn only when the question is valid, since only the visible case
            // sets a drawable.
            setQuestionArrowVisible(isValidQuestion);
            if (!isValidQuestion)
            {
                return;
            }

            final String answer = answerField.getEditText().getText().toString();

            boolean isValidAnswer = !StringUtils.isEmpty(answer.trim());
            // The answer is validated after trimming, so an answer of only spaces fails the
            // empty check; the trimmed text is what goes into the request below.
            answerField.getEditText().setText(answer.trim());
            ((com.cynovia.common.ui.customviews.PhoenixEditText) answerField.getEditText()).setFieldValid(isValidAnswer);

            if (!isValidAnswer)
            {
                return;
            }

            // The keyboard is hidden only once all three checks pass and the request is about to
            // start.
            hideKeyboard(usernameField);

            //Start the animation
            continueButton.startLoadingAnimation();

            //Make the reset password request
            final String email = getEmail();
            // The tag is unboxed to int; it was set from the dialog's selected row.
            final int selectedQuestion = (int) questionField.getTag();
            // The adapter maps the stored row back to the server's question id, which is what the
            // request carries.
            final int question = questionAdapter.getQuestionAnswer(selectedQuestion).getQuestionId();

            //Format the body request with the security questions
            final MppQuestionAnswer[] questionnaire =new MppQuestionAnswer[] {new MppQuestionAnswer(question, answerField.getEditText().getText().toString())};
            log("makeResetPasswordRequest question = " + question);

            // The email sent is the trimmed, lower-cased value from getEmail.
            MppWalletManager.getWalletService().resetPassword(email, questionnaire, new ResponseCallback()
            {
                @Override
                public final void onSuccess(Object data)
                {
                    String[] model = (String[]) data;
                    // Only a null or empty result array leads to the password-sent flow and its
                    // dialog.
                    if (model == null || model.length == 0)
                    {
                        log("makeResetPasswordRequest completed");
                        //send GA event
                        GAEvent.ForgotPasswordLoginAndRegisterClickContinueReset.send(forcedReset ? "ForcedReset": "VoluntaryReset");

                        //Stop the animation
                        continueButton.stopLoadingAnimation();
                        GAEvent.PSSQuestionTemporaryPasswordSent.send();
                        GenericDialogParam param = new GenericDialogParam();
                        param.setDialogTitle(T.paymentsForgotPassword.alertTitlePasswordSent);
                        param.setDialogText(T.paymentsForgotPassword.alertTextPasswordSent);
                        param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
                        DialogHelper.showDialog(MpForgotPasswordActivity.this, param, new DialogCallback()
                        {
                            @Override
                            public final void onPositiveClick()
                            {
                                // After OK, the login screen opens only when the payments SSO
                                // service is not enabled. It gets the username field's raw text
                                // rather than the normalized email, and this screen finishes in
                                // both cases.
                                if(!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()){
                                    MpAuthenticationActivity.launchWithUsername(MpForgotPasswordActivity.this, usernameField.getEditText().getText().toString());
                                }
                                finish();
                            }
                        });
                    }
                }

                @Override
                public final void onFailure(ServiceError failure)
                {
                    // Same error structure as the question request, but the button's loading
                    // animation is stopped instead of the loader.
                    MppErrorResponse model = (MppErrorResponse) failure.getErrorResponse();
                    if (model != null)
                    {
                        if (model.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR)
                        {
                            int errorCode = model.getErrorCode();
                            log("makeResetPasswordRequest onError " + errorCode);
                            //Stop the animation
                            continueButton.stopLoadingAnimation();
                            String localTitle, localText;

                            // Codes 2010 and 2008 take their title and message from
                            // getDynamoError. Every other code uses the title and text of its
                            // wallet error param.
                            switch (errorCode)
                            {
                                //Wrong security question - we need to send GA event and override the default generic Wallet Error text.
                                case 2010:
                                    GAEvent.PSSQuestionWrongSQuestion.send();
                                    MpFillUpErrorMapper.DynamoError dynamo = MpFillUpErrorMapper.getDynamoError(errorCode);
                                    localTitle = dynamo.title;
                                    localText = dynamo.message;
                                    break;

                                //We need to override the default generic Wallet Error text.
                                case 2008:
                                    MpFillUpErrorMapper.DynamoError dynamo2 = MpFillUpErrorMapper.getDynamoError(errorCode);
                                    localTitle = dynamo2.title;
                                    localText = dynamo2.message;
                                    break;

                                // For these codes the values copied here equal what the fresh
                                // param built below already holds.
                                default:
                                    GenericDialogParam param = MpFillUpErrorMapper.getWalletErrorParam(errorCode);
                                    localTitle = param.getDialogTitle();
                                    localText = param.getDialogText();
                                    break;
                            }


                            // A fresh wallet error param supplies the rest of the dialog setup.
                            // Its title and text are then replaced with the chosen values and its
                            // positive button label with the unknown-error OK text.
                            GenericDialogParam param = MpFillUpErrorMapper.getWalletErrorParam(errorCode);
                            param.setDialogTitle(localTitle);
                            param.setDialogText(localText);
                            param.setDialogPositiveButtonText(T.paymentsMainMenu.buttonOkUnknownError);
                            DialogHelper.showDialog(MpForgotPasswordActivity.this, param, null);

                        } else
                        {
                            // Non-wallet statuses are only logged and shown as the generic error.
                            log("makeResetPasswordRequest error " + model.getStatus());
                            continueButton.stopLoadingAnimation();
                            DialogHelper.showDialog(MpForgotPasswordActivity.this, MpFillUpErrorMapper.getGenericErrorParam(), null);
                        }
                    } else
                    {
                        // No error body at all also ends the loading animation and shows the
                        // generic error.
                        continueButton.stopLoadingAnimation();
                        DialogHelper.showDialog(MpForgotPasswordActivity.this, MpFillUpErrorMapper.getGenericErrorParam(), null);
                    }
                }
            });

        }
    }

    /**
     * Show/hide the loader view.
     *
     * @param visible Visibility state.
     */
    protected final void setLoaderVisible(boolean visible)
    {
        log("Loader visibility: " + visible);
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        loaderView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Show/hide the question arrow drawable.
     *
     * @param visible Visibility state.
     */
    final void setQuestionArrowVisible(boolean visible)
    {
        // Only the visible case sets a drawable: the arrow goes on the right side, and the zeros
        // clear the left, top and bottom drawables.
        if (visible)
        {
            questionField.getEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.more_arrowright_icon, 0);
        }
    }


    /**
     * Util method to show/hide both question and answer fields.
     *
     * @param visible Visibility state.
     */
    private void setQuestionFieldsVisible(boolean visible)
    {
        // GONE removes both fields from the layout, so the content below moves up while questions
        // are not yet loaded.
        int visibility = visible ? View.VISIBLE : View.GONE;
        questionField.setVisibility(visibility);
        answerField.setVisibility(visibility);
    }

    /**
     * Obtain the current email (username) value.
     *
     * @return The current email value.
     */
    protected final String getEmail()
    {
        // Email is trimmed and lower-cased with locale-independent rules both for validation and
        // for the request, so the field may show different casing than what is sent.
        return usernameField.getEditText().getText().toString().trim().toLowerCase(Locale.ROOT);
    }
}
