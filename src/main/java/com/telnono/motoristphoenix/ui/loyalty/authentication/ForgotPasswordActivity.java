/*
 * Runs a two-step forgot-password flow on top of the shared get-password form. The first submit
 * happens while no security questions are shown. It sends the card number, birth date and market
 * language to load the questions, and QuestionListCallback then shows them or maps the error. The
 * second submit happens once questions are present. It posts the filled data, and on success a
 * confirmation dialog appears whose dismissal, through ForgotPasswordDialogListener, finishes the
 * screen or opens authentication. handleErrorCode is shared by both steps to turn a service status
 * into field highlights and dialogs.
 */
package com.telnono.motoristphoenix.ui.loyalty.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import callback.RefreshCallback;
import config.AppConfig;
import error.ServiceError;
import app.loyalty4.ErrorCodes;
import app.loyalty4.SolLoyaltyService;
import app.loyalty.personalize.PersonalizeUserData;
import app.securityquestions.SecurityQuestionsParams;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.Question;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.telnono.motoristphoenix.ui.customviews.CustomFormRowView;
import com.telnono.motoristphoenix.ui.loyalty.AbstractGetPasswordActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;

import java.util.Date;
import java.util.Map;

public class ForgotPasswordActivity extends AbstractGetPasswordActivity {

    /**
     * Guards the question lookup against repeated taps; it is set before that request and reset
     * only by clearRequestInProgress from QuestionListCallback.onFinish.
     */
    private boolean requestInProgress;



    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        titleView.setText(T.solForgotPassword.topTitle);
        // The base form's label and divider are not used on this screen.
        formLabelView.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
    }

    @Override
    protected final String getNoInternetMessage() {
        return T.solForgotPassword.textNoConnection;
    }

    @Override
    protected final void submitPasswordRequest(final PersonalizeUserData params) {
        // A missing or empty questions layout means step one. A null card number or birth date, or
        // a lookup already running, makes the tap do nothing.
        if (securityQuestionsLayout == null || securityQuestionsLayout.getChildCount() == 0) {
            final String cardNumber = getCardNumberText();
            final Date birthDate = getBirthDate();
            if (cardNumber != null && birthDate != null && !requestInProgress) {
                // Set before the request starts, so a second tap during loading fails the check
                // above.
                requestInProgress = true;

                registerButton.startLoadingAnimation();

                final SecurityQuestionsParams ssoParams = new SecurityQuestionsParams();
                ssoParams.setLanguage(AppConfig.currentMarket.getLanguageCode());
                ssoParams.setCardId(cardNumber);
                ssoParams.setDob(birthDate);

                SolLoyaltyService.loadSecurityQuestions(ssoParams, new QuestionListCallback(this));
            }
        } else {
            // Step two has no in-progress guard; its loading animation is stopped in onFinish of
            // the callback below.
            GAEvent.SOLForgotPasswordLoyaltyClickContinue.send();
            registerButton.startLoadingAnimation();
            SolLoyaltyService.submitRequest(params, new RefreshCallback<Void>() {
                @Override
                public final void onRefresh(final Void data) {
                    final GenericDialogParam param = new GenericDialogParam();
                    param.setDialogTitle(T.solForgotPassword.titleAlertForgotPassword);
                    param.setDialogText(T.solForgotPassword.textAlertForgotPassword);
                    param.setDialogPositiveButtonText(T.solForgotPassword.alertButtonOk);

                    final ForgotPasswordDialogListener dialogListener = new ForgotPasswordDialogListener(ForgotPasswordActivity.this);
                    DialogUtils.showDefaultDialog(ForgotPasswordActivity.this, param, dialogListener);

                }

                @Override
                public final void onFinish() {
                    registerButton.stopLoadingAnimation();
                }

                @Override
                public final void onFailure(final ServiceError error) {
                    // Only failures carrying a SmartOnlineErrorResponse are mapped to feedback;
                    // any other failure is not handled here.
                    if (error.getErrorResponse() instanceof SmartOnlineErrorResponse) {
                        SmartOnlineErrorResponse smartOnlineErrorResponse = (SmartOnlineErrorResponse) error.getErrorResponse();
                        handleErrorCode(ForgotPasswordActivity.this, smartOnlineErrorResponse.getResponseStatus());
                    }
                }
            });
        }
    }

    /**
     * Maps a status to feedback. CODE_MINUS_403 flags the birth date, and CODE_MINUS_402 or
     * CODE_MINUS_8 flag the card number; both show a dialog. CODE_MINUS_701 flags question rows
     * without a dialog, while CODE_MINUS_702 flags them and shows the answer error. Any other
     * status shows the generic form error and flags both inputs.
     */
    static void handleErrorCode(final ForgotPasswordActivity activity, final Integer responseStatus) {
        final GenericDialogParam param = new GenericDialogParam();
        param.setDialogPositiveButtonText(T.solForgotPassword.alertButtonOk);
        // equals is called on the constant, so a null status matches nothing and ends in the final
        // branch.
        if (ErrorCodes.CODE_MINUS_403.equals(responseStatus)) {
            activity.dateOfBirthInput.notifyNotValidField();
            param.setDialogText(T.solForgotPassword.textAlertDobError);
            DialogUtils.showDefaultDialog(activity, param, null);
        } else if (ErrorCodes.CODE_MINUS_402.equals(responseStatus) || ErrorCodes.CODE_MINUS_8.equals(responseStatus)) {
            activity.cardNumberInput.notifyNotValidField();
            param.setDialogText(T.solForgotPassword.textAlertCardNumberError);
            DialogUtils.showDefaultDialog(activity, param, null);
        } else if (ErrorCodes.CODE_MINUS_701.equals(responseStatus)) {
            activity.notifyInvalidFields();
        } else if (ErrorCodes.CODE_MINUS_702.equals(responseStatus)) {
            activity.notifyInvalidFields();
            param.setDialogText(T.solForgotPassword.textAlertAnswerError);
            DialogUtils.showDefaultDialog(activity, param, null);
        } else {
            activity.showFormErrorDialog();
            activity.dateOfBirthInput.notifyNotValidField();
            activity.cardNumberInput.notifyNotValidField();
        }
    }

    /**
     * Flags every question row that is not a key of the visible-questions map; rows found in the
     * map are left as they are.
     */
    private void notifyInvalidFields() {
        final Map<CustomFormRowView, Question> visibleQuestions = securityQuestionsLayout.getVisibleQuestions();
        for (int i = 0, n = securityQuestionsLayout.getChildCount(); i < n; i++) {
            // Requires every child of the questions layout to be a CustomFormRowView, since each
            // one is cast.
            final CustomFormRowView customFormRowView = (CustomFormRowView) securityQuestionsLayout.getChildAt(i);
            if (!visibleQuestions.containsKey(customFormRowView)) {
                customFormRowView.notifyNotValidField();
            }
        }
    }

    /**
     * Package-level static access lets QuestionListCallback reset the private flag.
     */
    static void clearRequestInProgress(final ForgotPasswordActivity activity) {
        activity.requestInProgress = false;
    }

    /**
     * The prefix and card number extras are added together and only when the card number is
     * non-null, so a prefix passed alone is dropped. The service type is added only when non-null.
     */
    public static void start(final Activity activity, final String cardPrefix, final String solCardNumber, final SsoBusiness.ServiceType serviceType) {
        final Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        if (solCardNumber != null) {
            intent.putExtra("card_prefix_key", cardPrefix);
            intent.putExtra("card_number_key", solCardNumber);
        }
        if (serviceType != null) {
            intent.putExtra("serviceTypeSource", serviceType);
        }
        activity.startActivity(intent);
    }

}
