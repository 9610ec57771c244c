package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import com.cynovia.common.ui.common.GenericDialogParam;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyParameter;

/**
 * What a fill-up authorisation tells its screen: the steps of authorising the pump and the errors
 * that end it.
 */
public interface MpFillUpResultListener {

    /** An error the user may retry or cancel. */
    void showErrorDialog(GenericDialogParam errorParams);

    /** An error that ends the authorisation. */
    void showError(MpFillUpEmptyParameter error);

    void onTransactionStarted(String transactionId);

    void onAuthorisationPending();

    void onAuthorised(String transactionId);

    /** The fleet card's id was refused. */
    void onInvalidFleetId();

    /** The payment provider needs the device data before the pump is authorised. */
    void collectDeviceData();
}
