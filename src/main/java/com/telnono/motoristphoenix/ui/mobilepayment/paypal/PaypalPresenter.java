package com.telnono.motoristphoenix.ui.mobilepayment.paypal;

/**
 * Sends the PayPal nonce of MpPaypalActionActivity for the chosen action.
 */
public interface PaypalPresenter {

    /** One of the PayPalAction values. */
    void setAction(String action);

    void submitNonce(String nonce);
}
