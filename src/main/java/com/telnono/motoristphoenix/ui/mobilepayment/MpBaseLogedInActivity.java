/*
 * Base for logged-in payment screens. It closes itself at creation when the mobile-payment session
 * has no user, logs every activity result and passes it to MpActivityResultHandler, and marks
 * itself as a payments screen on each resume.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.content.Intent;
import android.os.Bundle;

import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.ui.BaseActivity;

public abstract class MpBaseLogedInActivity extends BaseActivity {


    @Override
    protected void onCreateInternal(Bundle bundle) {
        super.onCreateInternal(bundle);
        log("create");
        if (MobilePaymentSession.getInstance().getUser() == null) {
            log("USER NEEDED");
            // finish() only schedules the close, so a subclass's code after super.onCreateInternal
            // still runs.
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        log("requestCode = " + requestCode + " resultCode = " + resultCode);
        MpActivityResultHandler.handleResult(this, requestCode, resultCode);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        isPaymentsActivity = true;
    }


}
