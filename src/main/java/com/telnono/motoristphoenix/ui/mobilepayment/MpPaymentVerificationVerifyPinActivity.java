/*
 * PIN screen used to confirm a payment: it reuses the inherited PIN flow, returns the accepted PIN
 * to the caller, and opens a locked-account screen when the PIN is locked.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppRetryInfo;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpLockedAccountByPinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpVerifyPinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.SsoMpAccountLockedScreenActivity;
import config.AppConfig;
import com.cynovia.common.model.global.config.FeatureEnum;

public class MpPaymentVerificationVerifyPinActivity extends MpVerifyPinActivity {

    /**
     * Opens for result with request code 1704; on RESULT_OK the caller reads the PIN from the
     * verification_code extra.
     */
    public static void start(Activity activity, final boolean showForgotPinLink, final boolean fromPaymentsConfirmationScreen) {
        Intent intent = new Intent(activity, MpPaymentVerificationVerifyPinActivity.class);
        intent.putExtra("show_forgot_pin_link", true);
        intent.putExtra("from_payments_confirmation_screen", true);
        activity.startActivityForResult(intent, 1704);
    }

    @Override
    protected void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        log("onWebViewCreated");

        // The log-out button is made visible only when the Payments service is not enabled in
        // Dynamo.
        if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
            logOutButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPinCodeAccepted(String code) {
        Intent data = new Intent();
        data.putExtra("verification_code", code);
        this.setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * When the SSOApp feature is on, the SSO locked screen opens and retryInfo is unused;
     * otherwise retryInfo must be non-null to supply its maximum retry count. Either way this
     * screen then finishes without setting a result.
     */
    @Override
    public final void openAccountLocked(MppRetryInfo retryInfo, int iWalletError, boolean isAccessingMppWithSso) {
        SsoBusiness.getInstance();
        if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
            SsoMpAccountLockedScreenActivity.startAfterUnlock(this, isAccessingMppWithSso, false, false, false);
        } else {
            MpLockedAccountByPinActivity.start(this, retryInfo.getMaximumRetryCount(), iWalletError);
        }
        finish();

    }
}
