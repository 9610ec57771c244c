/*
 * Follows a redemption request on the redemption screen. The login button animates while the
 * request runs. On success the verification form is swapped for the confirmation and result code
 * 888 is set. On failure the service status is mapped to a dialog message.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import android.view.View;

import app.loyalty4.ErrorCodes;

import callback.RefreshCallback;

import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;

import error.ServiceError;

final class RedemptionErrorCallback extends RefreshCallback {
    final SmartOnlineCategoryProductRedemptionActivity activity;

    RedemptionErrorCallback(SmartOnlineCategoryProductRedemptionActivity categoryProductRedemptionActivity) {
        this.activity = categoryProductRedemptionActivity;
    }

    @Override
    public final void onFailure(ServiceError error) {
        // The error response is cast to SmartOnlineErrorResponse; a missing status is treated
        // below as no internet connection.
        Integer errorCode = ((SmartOnlineErrorResponse) error.getErrorResponse()).getResponseStatus();
        GenericDialogParam param = new GenericDialogParam();
        // Each check calls equals on the constant, so a null errorCode passes them all and reaches
        // the null branch; any unmatched status gets the unknown error text.
        if (ErrorCodes.INVALID_PASSWORD.equals(errorCode)) {
            param.setDialogText(com.cynovia.common.T.solCatalog.alertInvalidPassword);
            // Only the two password related codes mark the password field invalid; the others
            // leave it unchanged.
            this.activity.passwordField.setFieldValid(false);
        } else if (ErrorCodes.INVALID_CARD_ID.equals(errorCode)) {
            param.setDialogText(com.cynovia.common.T.solCatalog.alertInvalidCardId);
        } else if (ErrorCodes.NO_USER_WITH_PASSWORD.equals(errorCode)) {
            param.setDialogText(com.cynovia.common.T.solCatalog.alertThereIsNoUserWithThisPassword);
            this.activity.passwordField.setFieldValid(false);
        } else if (ErrorCodes.GIFT_NOT_ALLOWED_FOR_MOBILE_PARTNER.equals(errorCode)) {
            param.setDialogText(com.cynovia.common.T.solCatalog.alertGiftIsNotAllowedForMobilePartner);
        } else if (ErrorCodes.NO_VALID_PRODUCT_WITH_CODE.equals(errorCode)) {
            param.setDialogText(com.cynovia.common.T.solCatalog.alertThereIsNoValidProductWithThisCode);
        } else if (ErrorCodes.NOT_ENOUGH_POINTS.equals(errorCode)) {
            param.setDialogText(com.cynovia.common.T.solCatalog.alertUserDoesNotHaveEnoughPoints);
        } else if (errorCode == null) {
            param.setDialogText(com.cynovia.common.T.solCatalog.alertNoInternetConnection);
        } else {
            param.setDialogText(com.cynovia.common.T.solCatalog.alertUnknownError);
        }
        param.setDialogPositiveButtonText(com.cynovia.common.T.solCatalog.buttonOk);
        // Every branch shows the same dialog with a single OK button and no click handler.
        DialogUtils.showDefaultDialog(this.activity, param, null);
    }

    @Override
    public final void onRefresh(Object result) {
        this.activity.confirmationLayout.setVisibility(View.VISIBLE);
        // The confirmation replaces the verification form.
        this.activity.verificationLayout.setVisibility(View.GONE);
        // Result 888 is set for the activity's caller; the activity is not finished here.
        this.activity.setResult(888);
    }

    @Override
    public final void onStart() {
        // The animation spans start to finish, so it covers both success and failure.
        this.activity.loginButton.startLoadingAnimation();
    }

    @Override
    public final void onFinish() {
        this.activity.loginButton.stopLoadingAnimation();
    }
}
