/*
 * Callbacks MpFillUpEnterPumpPresenter makes: setup and tracking at init, then one confirm screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.view;

/**
 * What MpFillUpEnterPumpActivity shows for its presenter.
 */
public interface MpFillUpEnterPumpView {

    void setupKeyboard();

    void showSampusTransactionConfirm(String pumpId);

    void showTransactionConfirm(String pumpId);

    void trackScreen();
}
