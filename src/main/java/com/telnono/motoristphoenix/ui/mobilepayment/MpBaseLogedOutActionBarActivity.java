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


    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        isPaymentsActivity = true;
    }
}
