package com.telnono.motoristphoenix.ui.mobilepayment;

import android.app.Activity;

import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.cynovia.common.util.DialogHelper;

/**
 * Error messages of the payment screens that are not tied to one wallet code.
 */
public final class MobilePaymentErrors {

    private MobilePaymentErrors() {
    }

    /** A payments request failed: the generic unknown-error dialog. */
    public static void showRequestError(Activity activity) {
        DialogHelper.showDialog(activity, MpFillUpErrorMapper.getGenericErrorDialog(), null);
    }
}
