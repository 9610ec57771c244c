/*
 * Callbacks the create-PIN presenter uses to move between entry pages, report a mismatch or
 * registration error, store the PIN for fingerprint sign-in and choose the exit screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

/**
 * What MpRegistrationCreatePinActivity shows for its presenter.
 */
public interface CreatePinView {

    void finishWithResult();

    void onNextStep();

    void onAccountCreatedGoToPayment();

    void onPinMismatch();

    void onPinCreatedSuccess();

    void showRegistrationError();

    void onAccountCreatedReturnToMain();

    void onAccountCreatedFinish();

    void onPinChangeSuccess();

    void storePinWithFingerprint(String pin);
}
