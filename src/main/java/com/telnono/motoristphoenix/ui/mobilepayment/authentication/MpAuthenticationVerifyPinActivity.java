/*
 * Asks for the existing payment PIN, with fingerprint turned off and the logout button hidden, and
 * returns to the caller under one of two request codes. Back press only runs a connectivity check,
 * so it does not close the screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MpAuthenticationVerifyPinActivity extends MpVerifyPinActivity {

    /**
     * Launch this activity.
     *
     * @param fromActivity the caller activity.
     */
    public static void launch(Activity fromActivity) {
        // Request code 1 goes both in the extra and to startActivityForResult, and it matches the
        // case MpAuthenticationActivity.onActivityResult handles; this launcher also shows the
        // forgot-PIN link.
        Intent intent = new Intent(fromActivity, MpAuthenticationVerifyPinActivity.class);
        intent.putExtra("request_code_key",
                1);
        intent.putExtra("show_forgot_pin_link", true);
        fromActivity.startActivityForResult(intent, 1);
    }

    public static void launchForRequest(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, MpAuthenticationVerifyPinActivity.class);
        // Uses the special-check request code and does not add the forgot-PIN extra.
        intent.putExtra("request_code_key", ISsoService.REQUEST_CODE_SPECIAL_CHECK);
        fromActivity.startActivityForResult(intent, ISsoService.REQUEST_CODE_SPECIAL_CHECK);
    }


    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // The presenter is created in initPresenter, so it must run before setFingerprintEnabled
        // is called.
        initPresenter();
        presenter.setFingerprintEnabled(false);
        logOutButton.setVisibility(View.GONE);
    }


    @Override
    protected final void initPresenter() {
        this.presenter = new PinPresenter(this);
        presenter.init();
    }


    @Override
    public void onBackPressed() {
        checkConnectivity();
    }

}
