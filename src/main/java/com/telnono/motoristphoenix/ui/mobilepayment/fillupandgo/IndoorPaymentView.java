/*
 * Callbacks that IndoorPaymentPresenter drives: a loading flag, the QR code, error texts, and the
 * two end screens, each keyed by transaction id.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpErrorParameter;

/**
 * What MpIndoorPaymentActivity shows for its presenter.
 */
public interface IndoorPaymentView {

    void setLoading(boolean show);

    void showQrCode(String qrCode);

    void showError(MpErrorParameter params);

    void showTransactionDetails(String transactionId);

    void showAccessCode(String transactionId);
}
