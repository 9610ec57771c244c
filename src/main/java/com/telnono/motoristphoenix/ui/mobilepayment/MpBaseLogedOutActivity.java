/*
 * Base for logged-out payment screens: it logs creation and marks each resume as a payments
 * screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.os.Bundle;

import com.cynovia.common.ui.BaseActivity;

public abstract class MpBaseLogedOutActivity extends BaseActivity {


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
