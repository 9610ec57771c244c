package com.telnono.motoristphoenix.ui.mobilepayment.checkin.view;

import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;

import config.AppConfig;

/**
 * For MpFillUpEnterPumpActivity: sets up the keyboard, formats the pump number and sends a
 * confirmed pump on to the confirmation screen of the market's payment flow (Sampus markets
 * have their own).
 */
public class MpFillUpEnterPumpPresenter {

    private final MpFillUpEnterPumpView view;

    public MpFillUpEnterPumpPresenter(MpFillUpEnterPumpView view) {
        this.view = view;
    }

    public void init() {
        view.setupKeyboard();
        view.trackScreen();
    }

    /** The pump number without surrounding blanks or leading zeros; "" for none. */
    public String formatPumpId(String pumpId) {
        if (pumpId == null) {
            return "";
        }
        String trimmed = pumpId.trim();
        int start = 0;
        while (start < trimmed.length() - 1 && trimmed.charAt(start) == '0') {
            start++;
        }
        return trimmed.substring(start);
    }

    public void confirmPump(String pumpId, PaymentValue paymentValue) {
        if (AppConfig.isSampusMarket()) {
            view.showSampusTransactionConfirm(pumpId);
        } else {
            view.showTransactionConfirm(pumpId);
        }
    }
}
