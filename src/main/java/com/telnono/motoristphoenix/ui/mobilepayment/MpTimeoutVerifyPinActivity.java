/*
 * PIN screen shown after a timeout: accepting the PIN just closes it, and the back key opens the
 * home screen instead of returning.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpVerifyPinActivity;
import com.cynovia.common.ui.BaseActivity;

public class MpTimeoutVerifyPinActivity extends MpVerifyPinActivity {

    /**
     * Opens for result with request code 201 and the forgot-PIN link flag set; no result data is
     * returned.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, MpTimeoutVerifyPinActivity.class);
        intent.putExtra("show_forgot_pin_link", true);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        log("onWebViewCreated");

        // Same rule as the payment PIN screen: log-out shows only when Payments is not enabled in
        // Dynamo.
        if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
            logOutButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPinCodeAccepted(String code) {

        log("PIN verified");

        setLoadingVisible(false);
        finish();
    }

    /**
     * Does not call super, so back never simply closes this screen.
     */
    @Override
    public void onBackPressed() {
        HomeActivity.start(this);
    }
}
