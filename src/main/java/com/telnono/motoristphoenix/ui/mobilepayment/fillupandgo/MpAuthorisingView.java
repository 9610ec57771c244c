/*
 * Callbacks of the authorising screen. MpAuthorisingFlow calls startPaymentRequest,
 * setTransactionId, showError and finishInvalidFleetId on it.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import com.cynovia.common.ui.common.GenericDialogParam;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyParameter;

/**
 * What MpAuthorisingActivity shows for its presenter.
 */
public interface MpAuthorisingView {

    void onResponse(Object data);

    void showDialog(GenericDialogParam genericDialogParam);

    void setTransactionId(String transactionId);

    void finishWithSuccess();

    void showError(MpFillUpEmptyParameter parameter);

    void navigateToFuelling(String transactionId);

    void finishInvalidFleetId();

    void startPaymentRequest();
}
