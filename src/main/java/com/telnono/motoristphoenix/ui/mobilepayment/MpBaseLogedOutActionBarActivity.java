package com.telnono.motoristphoenix.ui.mobilepayment;

import android.os.Bundle;

import com.cynovia.common.ui.common.BaseActionBarActivity;

/**
 * Action-bar base for payment screens usable without a session; it only logs creation and flags
 * itself as a payments activity on resume.
 */
public abstract class MpBaseLogedOutActionBarActivity extends BaseActionBarActivity {


    @Override
    protected void onCreateInternal(Bundle bundle) {
        super.onCreateInternal(bundle);
        log("create");
    }


    /**
     * The action bar's back: closes the keyboard and goes back through the base back handling,
     * so a screen whose onBackPressed calls this does not loop.
     */
    public void onClickBackButton() {
        hideKeyboard(getCurrentFocus());
        super.onBackPressed();
    }


    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        isPaymentsActivity = true;
    }
}
