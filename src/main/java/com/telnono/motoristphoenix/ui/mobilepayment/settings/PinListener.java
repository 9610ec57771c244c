/*
 * PinPresenter calls these when the new PIN is taken, when the confirmation differs, and when the
 * wallet accepts the PIN.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings;

/**
 * Callbacks MpChangePinActivity receives.
 */
public interface PinListener {

    void finishWithResult();

    void onPinMismatch();

    void storePin(String pin);
}
