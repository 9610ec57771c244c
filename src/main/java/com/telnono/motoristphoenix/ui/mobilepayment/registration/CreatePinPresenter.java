/*
 * Handles PIN entry over two pages. Page 0 keeps the first PIN, a later page must repeat it, and a
 * match calls createPin. createPin either registers a new wallet user or sets the PIN of the
 * signed-in account, depending on the flag computed in start, which must therefore run before
 * verifyPin. Success then goes to the view's fingerprint step, or first to the loyalty dialog,
 * with onLoyaltyConfirmed resuming it. onFingerprintFlowDone hides loading and picks the exit
 * screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.PinVerifyView;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.VerifyPinPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.PinPagerAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;

import error.ServiceError;

/**
 * Creates the payments PIN (MpRegistrationCreatePinActivity): the PIN is typed, then typed again
 * to confirm. At the end of a registration the account is opened at the wallet with the user's
 * details, PIN and security answer; otherwise the PIN of the signed-in account is set. Then the
 * PIN may be kept for fingerprint sign-in, and the screen goes where its flags say.
 */
public class CreatePinPresenter extends VerifyPinPresenter {

    private final CreatePinView createPinView;
    private final PinPagerAdapter pinPagerAdapter;
    private final boolean goToPaymentsOverview;
    private final boolean showPinChangedSuccessfulScreen;
    private final boolean migrateFromPreviousProvider;
    /**
     * Set by page 0 and cleared on start and on a mismatch. After a mismatch only a fresh page-0
     * entry can be confirmed.
     */
    private String firstPin;
    /**
     * Set only after the wallet accepted the PIN, and onLoyaltyConfirmed passes it on.
     */
    private String createdPin;
    private boolean registration;

    public CreatePinPresenter(CreatePinView createPinView, PinVerifyView view, PinPagerAdapter pinPagerAdapter,
                              boolean goToPaymentsOverview, boolean showPinChangedSuccessfulScreen,
                              boolean migrateFromPreviousProvider) {
        super(view);
        this.createPinView = createPinView;
        this.pinPagerAdapter = pinPagerAdapter;
        this.goToPaymentsOverview = goToPaymentsOverview;
        this.showPinChangedSuccessfulScreen = showPinChangedSuccessfulScreen;
        this.migrateFromPreviousProvider = migrateFromPreviousProvider;
    }

    @Override
    public void start() {
        firstPin = null;
        // A filled model means the registration screens ran, but migrating forces the set-PIN
        // path. For example, filled true and migrate true gives registration false, so setPin is
        // called.
        registration = MpUserModel.getInstance().isFilled() && !migrateFromPreviousProvider;
    }

    @Override
    public void verifyPin(int page, String pin) {
        if (page == 0) {
            firstPin = pin;
            createPinView.onNextStep();
        } else if (firstPin == null || !firstPin.equals(pin)) {
            firstPin = null;
            // Clears the confirmation page so the user can type it again.
            pinPagerAdapter.resetPage(page);
            createPinView.onPinMismatch();
        } else {
            createPin(pin);
        }
    }

    private void createPin(final String pin) {
        // On success, loading stays visible through the fingerprint step. It is hidden on an
        // error, before the loyalty dialog, or in onFingerprintFlowDone.
        view.setLoadingVisible(true);
        if (registration) {
            MpUserModel model = MpUserModel.getInstance();
            // The PIN is stored in the model as well as passed to registerUser.
            model.setPin(pin);
            MppWalletManager.getWalletService().registerUser(model.getWalletUser(), pin, model.getSecurityAnswers(),
                    new ResponseCallback<String>() {
                        @Override
                        public void onSuccess(String sessionToken) {
                            MobilePaymentSession.getInstance().setSessionToken(sessionToken);
                            // the new account's user is loaded as the sign-in does: the wallet counts as signed in once the session holds it
                            MpRetrieveInfoManager.retrieveInfo(null, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);
                            createdPin = pin;
                            createPinView.onPinCreatedSuccess();
                            // With a loyalty card to attach, loading is hidden and the dialog
                            // shown. The fingerprint step then waits for onLoyaltyConfirmed.
                            if (MpUserModel.getInstance().attachLoyaltyCard()) {
                                view.setLoadingVisible(false);
                                view.showLoyaltyDialog();
                            } else {
                                createPinView.storePinWithFingerprint(pin);
                            }
                        }

                        @Override
                        public void onError(ServiceError error) {
                            view.setLoadingVisible(false);
                            createPinView.showRegistrationError();
                        }
                    });
        } else {
            MppWalletManager.getWalletService().setPin(pin, new ResponseCallback() {
                @Override
                public void onSuccess(Object result) {
                    createdPin = pin;
                    createPinView.storePinWithFingerprint(pin);
                }

                @Override
                public void onError(ServiceError error) {
                    view.setLoadingVisible(false);
                    createPinView.showRegistrationError();
                }
            });
        }
    }

    /** The user answered the loyalty popup shown after the account was opened. */
    public void onLoyaltyConfirmed() {
        // Called before any successful createPin, this would pass a null PIN.
        createPinView.storePinWithFingerprint(createdPin);
    }

    @Override
    public void onFingerprintFlowDone() {
        view.setLoadingVisible(false);
        // The order of checks sets the priority. A PIN change that also has goToPaymentsOverview
        // set still shows the change-success screen. The registration flag only chooses between
        // return-to-main and finish when neither flag is set.
        if (showPinChangedSuccessfulScreen) {
            createPinView.onPinChangeSuccess();
        } else if (goToPaymentsOverview) {
            createPinView.onAccountCreatedGoToPayment();
        } else if (registration) {
            createPinView.onAccountCreatedReturnToMain();
        } else {
            createPinView.onAccountCreatedFinish();
        }
    }
}
