/*
 * Screen side of choosing a fuelling value: a presenter fills the list, gates continuing, and ends
 * the screen through openNextScreen or finishWithResult.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.common;

import java.util.List;

/**
 * What MpFuellingValueActivity shows for its presenter.
 */
public interface MpFuellingValueView {

    /**
     * The default is the last listed value flagged as selected, or null when none is.
     */
    void showPaymentValues(List<PaymentValue> paymentValues, PaymentValue defaultPaymentValue);

    void showNoConnection();

    void hideNoConnection();

    void setCloseIcon(int resId);

    void showContinueButton();

    void enableContinueButton();

    void setSelectedPaymentValue(PaymentValue selectedPaymentValue);

    void openNextScreen();

    void finishWithResult(int resultCode);

    void callB2bCustomerCare();
}
