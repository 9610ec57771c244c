/*
 * The retry dialog's first button re-enables confirm and closes the screen when payment details
 * were never shown, such as when the first Chase check fails; the second button does nothing.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import com.cynovia.common.util.CustomFragmentClickListener;

class RetryDialogListener implements CustomFragmentClickListener {
    final MpSampusIndoorTransactionConfirmActivity activity;
    RetryDialogListener(MpSampusIndoorTransactionConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstButton() {
        activity.confirmEnabled = true;
        if(!activity.paymentDetailsShown) {
            activity.finish();
        }
    }

    @Override
    public void onSecondButton() {

    }
}
