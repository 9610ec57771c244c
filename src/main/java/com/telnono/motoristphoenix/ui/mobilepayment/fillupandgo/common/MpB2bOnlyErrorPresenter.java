package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common;

import android.app.Activity;

import com.telnono.motoristphoenix.ui.mobilepayment.B2BPaymentCardInfoActivity;

/**
 * For MpB2bOnlyErrorActivity: a B2B-only customer without a linked card goes on to link the B2B
 * card, the only way this customer can pay.
 */
public class MpB2bOnlyErrorPresenter {

    private final Activity activity;

    public MpB2bOnlyErrorPresenter(Activity activity) {
        this.activity = activity;
    }

    public void continueToPayment() {
        B2BPaymentCardInfoActivity.launch(activity, false);
        activity.finish();
    }
}
