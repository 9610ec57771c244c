/*
 * Receives the security-question lookup started by ForgotPasswordActivity. Success shows the
 * questions, while a SmartOnlineErrorResponse failure goes through the shared handleErrorCode.
 * onFinish re-enables submitting and stops the loading animation.
 */
package com.telnono.motoristphoenix.ui.loyalty.authentication;

import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.telnono.motoristphoenix.service.loyalty.listsecurityquestions.QuestionListWrapper;
import callback.RefreshCallback;
import error.ServiceError;

final class QuestionListCallback extends RefreshCallback<QuestionListWrapper> {
    final ForgotPasswordActivity activity;

    QuestionListCallback(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(final QuestionListWrapper data) {
        activity.showSecurityQuestions(data);
    }

    @Override
    public final void onFailure(final ServiceError error) {
        if (error.getErrorResponse() instanceof SmartOnlineErrorResponse) {
            SmartOnlineErrorResponse smartOnlineErrorResponse = (SmartOnlineErrorResponse) error.getErrorResponse();
            ForgotPasswordActivity.handleErrorCode(activity, smartOnlineErrorResponse.getResponseStatus());
        }
    }

    @Override
    public final void onFinish() {
        // Resetting the flag is what allows the next step-one submit; while it stays set, further
        // taps are ignored.
        ForgotPasswordActivity.clearRequestInProgress(activity);
        activity.registerButton.stopLoadingAnimation();
    }
}
