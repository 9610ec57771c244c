package com.telnono.motoristphoenix.ui.mobilepayment.paypal;

import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;

/**
 * What the PayPal presenter tells its screen: the outcome of registering, reconnecting or
 * updating the PayPal account.
 */
public interface MpPaypalActionCallback {

    void returnToCaller();

    void showErrorDialog(int errorCode);

    void onRegistrationDone();

    void showDynamoErrorDialog(int errorCode);

    void onRegistrationResponse(MppErrorResponse ret);
}
