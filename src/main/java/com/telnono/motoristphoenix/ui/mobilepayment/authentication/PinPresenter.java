package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

/**
 * PIN check inside the payments sign-in (MpAuthenticationVerifyPinActivity): the PIN is
 * verified as on the PIN screen, without fingerprint.
 */
public class PinPresenter extends VerifyPinPresenter {

    public PinPresenter(PinVerifyView view) {
        super(view);
    }
}
