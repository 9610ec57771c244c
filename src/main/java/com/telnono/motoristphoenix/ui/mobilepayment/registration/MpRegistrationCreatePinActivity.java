/*
 * Drives creation of a new payments PIN over two pager pages, first entry and then confirmation,
 * by handing each entered PIN to a CreatePinPresenter and reacting to its callbacks. The static
 * starters encode the flow options as boolean intent extras. onCreateInternal reads three of them
 * and passes them, with the inherited migrateFromPreviousProvider, to the presenter constructor
 * before calling start(). The presenter then drives the screen through the CreatePinView methods
 * here: advancing the pager, reporting a mismatch, showing the account-created overlay, storing
 * the PIN for fingerprint use, or routing to the error, attach-payment, main or change-PIN success
 * screens. The pager, presenter and flag fields it uses are inherited.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.business.CrmPushBusiness;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.loyalty.dialog.LoyaltyDialogBuilder;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpVerifyPinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.SsoMpChangePinSuccessScreenActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.AuthPage;
import com.telnono.motoristphoenix.utils.PaymentAmountTracker;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.business.mpp.MppErrorHandler;
import com.cynovia.common.util.ConnectionTypeHelper;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.googleanalitics.AnalyticsHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity in charge of the creation of new PIN for Payments.
 *
 */
public class MpRegistrationCreatePinActivity extends MpVerifyPinActivity implements CreatePinView {
    //Variables
    private boolean pinLockedFromSettingsFlow;

    /**
     * Starts this screen
     * @param launchingActivity
     */
    public static void startCreatePin(Activity launchingActivity) {
        // No extras are set, so onCreateInternal reads false for every flag; the result comes back
        // to the launcher under request code 201.
        Intent launchIntent = new Intent(launchingActivity, MpRegistrationCreatePinActivity.class);
        launchingActivity.startActivityForResult(launchIntent, 201);
    }

    /**
     * Starts this screen as top activity
     * @param launchingActivity
     */
    public static void startCreatePinClearTop(Context launchingActivity) {
        Intent launchIntent = new Intent(launchingActivity, MpRegistrationCreatePinActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an instance of this screen already in the task is brought
        // forward and the activities above it are closed. startActivity is used, so no result is
        // delivered to the caller.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchingActivity.startActivity(launchIntent);
    }

    /**
     * Starts this screen awaiting result
     * @param launchingActivity
     * @param forResult
     * @param goToPaymentsScreen
     */
    public static void startCreatePinForResult(Activity launchingActivity, int forResult, boolean goToPaymentsScreen) {
        Intent launchIntent = new Intent(launchingActivity, MpRegistrationCreatePinActivity.class);
        launchIntent.putExtra("go_to_payments_overview_key", false);
        // The caller picks the request code, so its onActivityResult can tell this PIN flow apart
        // from others it starts.
        launchingActivity.startActivityForResult(launchIntent, forResult);
    }

    /**
     * Starts this screen with flags
     * @param launchingActivity
     * @param goToPaymentsScreen
     */
    public static void startCreatePinWithFlags(Activity launchingActivity, boolean goToPaymentsScreen, boolean showPinChangedSuccessfullScreen) {
        // Passes false for migrateFromPreviousMppProvider, so the intent is the same as
        // startCreatePinMigrate's with that flag off.
        startCreatePinMigrate(launchingActivity, goToPaymentsScreen, showPinChangedSuccessfullScreen, false);
    }

    /**
     * Starts this screen for migrating PIN
     * @param launchingActivity
     * @param goToPaymentsScreen
     * @param showPinChangedSuccessfullScreen
     */
    public static void startCreatePinMigrate(Activity launchingActivity, boolean goToPaymentsScreen, boolean showPinChangedSuccessfullScreen, boolean migrateFromPreviousMppProvider) {
        Intent launchIntent = new Intent(launchingActivity, MpRegistrationCreatePinActivity.class);
        launchIntent.putExtra("go_to_payments_overview_key", goToPaymentsScreen);
        launchIntent.putExtra("showPinChangedSuccessfullScreen", showPinChangedSuccessfullScreen);
        launchIntent.putExtra("migrateFromPreviousMppProvider", migrateFromPreviousMppProvider);
        // comingFromSolsaLin is always false on this path; only startCreatePinFromSso passes a
        // caller value for it.
        launchIntent.putExtra("comingFromSolsaLin", false);
        // Plain startActivity is used, so the setResult calls made later in this activity reach no
        // waiting caller on this path.
        launchingActivity.startActivity(launchIntent);
    }

    /**
     * Starts this screen coming from the payments confirmation screen
     * @param launchingActivity
     * @param goToPaymentsScreen
     * @param showPinChangedSuccessfullScreen
     * @param needToAddPaymentMethod - extra param
     * @param requestCode
     */

    public static void startCreatePinFinishToConfirmation(Activity launchingActivity, boolean goToPaymentsScreen, boolean showPinChangedSuccessfullScreen,
                                                          boolean needToAddPaymentMethod, int requestCode) {
        Intent launchIntent = new Intent(launchingActivity, MpRegistrationCreatePinActivity.class);
        launchIntent.putExtra("go_to_payments_overview_key", false);
        launchIntent.putExtra("showPinChangedSuccessfullScreen", true);
        // With showPinChangedSuccessfullScreen forced to true, this extra marks the
        // payments-confirmation flow; the result returns under request code 5.
        launchIntent.putExtra("from_payments_confirmation_screen", true);
        launchingActivity.startActivityForResult(launchIntent, 5);
    }

    /**
     * Starts this screen from settings when locked
     * @param launchingActivity
     */
    public static void startCreatePinFromLockedSettings(Activity launchingActivity) {
        Intent launchIntent = new Intent(launchingActivity, MpRegistrationCreatePinActivity.class);
        // onCreateInternal reads this extra into pinLockedFromSettingsFlow, and onPinChangeSuccess
        // checks that field before any other branch.
        launchIntent.putExtra("is_pin_locked_from_settings_flow_key", true);
        launchIntent.putExtra("showPinChangedSuccessfullScreen", true);
        launchingActivity.startActivity(launchIntent);
    }

    /**
     * Starts this screen from from SSO
     * @param launchingActivity
     * @param forResult
     * @param goToPaymentsScreen
     * @param showPinChangedSuccessfullScreen
     * @param migrateFromPreviousMppProvider
     * @param comingFromSolsaLin
     */
    public static void startCreatePinFromSso(Activity launchingActivity, int forResult, boolean goToPaymentsScreen, boolean showPinChangedSuccessfullScreen,
                                             boolean migrateFromPreviousMppProvider, boolean comingFromSolsaLin) {
        Intent launchIntent = new Intent(launchingActivity, MpRegistrationCreatePinActivity.class);
        launchIntent.putExtra("go_to_payments_overview_key", goToPaymentsScreen);
        launchIntent.putExtra("showPinChangedSuccessfullScreen", showPinChangedSuccessfullScreen);
        launchIntent.putExtra("migrateFromPreviousMppProvider", migrateFromPreviousMppProvider);
        launchIntent.putExtra("comingFromSolsaLin", comingFromSolsaLin);
        // The result returns under ISsoService.REQUEST_CODE_NEW_ACCOUNT, whatever the caller
        // passes as forResult.
        launchingActivity.startActivityForResult(launchIntent, ISsoService.REQUEST_CODE_NEW_ACCOUNT);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // A missing extra reads as false. For example, startCreatePinClearTop sets no extras, so
        // goToPaymentsOverview, pinLockedFromSettingsFlow and showPinChangedSuccessfulScreen all
        // start false.
        boolean goToPaymentsOverview = getIntent().getBooleanExtra("go_to_payments_overview_key",
                false);
        pinLockedFromSettingsFlow = getIntent().getBooleanExtra("is_pin_locked_from_settings_flow_key",
                false);
        boolean showPinChangedSuccessfulScreen = getIntent().getBooleanExtra("showPinChangedSuccessfullScreen",
                false);

        // migrateFromPreviousProvider is not read in this method, so it must already be set by
        // super.onCreateInternal(); keep the super call first.
        presenter = new CreatePinPresenter(this, this, pinPagerAdapter,
                goToPaymentsOverview, showPinChangedSuccessfulScreen, migrateFromPreviousProvider);
        // start() runs only after the constructor has received every flow flag, because the
        // presenter gets these options only through its constructor.
        presenter.start();
    }

    /**
     * Here this only hides the log-out button; it neither sets a result nor finishes the activity.
     */
    @Override
    public final void finishWithResult() {
        logOutButton.setVisibility(View.GONE);
    }

    /**
     * Builds exactly two pages: index 0 for the first entry and index 1 for the confirmation. Only
     * the first page's text depends on migrateFromPreviousProvider: the security-update text when
     * migrating, the plain PIN text otherwise.
     */
    @Override
    protected final List<AuthPage> buildPages() {
        List<AuthPage> pageList = new ArrayList<>();

        if (migrateFromPreviousProvider) {
            pageList.add(new AuthPage(T.paymentsCreatePin.topTitle, T.paymentsCreatePin.textSecurityUpdate));
        } else {
            pageList.add(new AuthPage(T.paymentsCreatePin.topTitle, T.paymentsCreatePin.textPin));
        }

        pageList.add(new AuthPage(T.paymentsCreatePin.topTitle, T.paymentsCreatePin.textConfirmPin));

        return pageList;
    }

    /**
     * Receives the pager page index (0 for entry, 1 for confirmation, per buildPages) and the
     * typed PIN.
     */
    @Override
    public final void verifyPin(int pageIndex, String pin) {
        // The PIN reaches the presenter only while a network is available; when
        // checkConnectivity() returns false the entry is dropped.
        if (checkConnectivity()) {
            presenter.verifyPin(pageIndex, pin);
        }
    }

    @Override
    public final void onNextStep() {
        // Moves the pager forward one page, for example from the entry page at index 0 to the
        // confirmation page at index 1.
        goToNextPage();
    }

    @Override
    public final void onAccountCreatedGoToPayment() {
        // The Runnable runs after the account-created overlay. Result 34 is set before finish() so
        // the launcher receives it, and MpAttachPaymentActivity is then started from this
        // finishing activity. The extra add-payment event is sent only when payments are disabled
        // in AppConfig.
        showConfirmationThen(T.paymentsRegister.overlayAccountCreated, new Runnable() {
            @Override
            public void run() {
                setResult(34);
                finish();
                GAEvent.PSRegSelectPaymentEnterPSRegSelectPayment.send("Registration");
                if (!AppConfig.isPaymentsEnabled()) {
                    GAEvent.PSAddPaymentEnterAddPayment.send("Registration");
                }
                MpAttachPaymentActivity.start(MpRegistrationCreatePinActivity.this, false);
            }
        });
    }

    @Override
    protected final boolean isFingerprintEnabled() {
        return false;
    }

    @Override
    public final void onPinMismatch() {
        // onBackPressed runs before the alert, so the mismatch alert goes to whichever page
        // viewPager shows after going back.
        GAEvent.PSRegCreatePin2PinNotMatch.send();
        onBackPressed();
        pinPagerAdapter.showAlert(viewPager.getCurrentItem(), true, T.paymentsCreatePin.errorPinMismatch);
    }

    @Override
    public final void onPinCreatedSuccess() {
        // The Payments service flag gates only the card-success event; push registration, the
        // connection-type event, amount tracking and the new-account event always run.
        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
            GAEvent.ConnectPaymentCardSuccess.send();
        }
        // getInstance() is called before register so the push business is set up when the
        // call is made.
        CrmPushBusiness.getInstance();
        CrmPushBusiness.register(CrmPushBusiness.RegistrationCallType.PAYMENTS);
        GAEvent.RegistrationLoginAndRegisterConnectionType.send(ConnectionTypeHelper.getConnectionType(this));
        PaymentAmountTracker.track(this);
        AnalyticsHelper.sendEvent("KnownNewTimeAccount", null);
    }

    @Override
    public final void showRegistrationError() {
        MpRegistrationErrorActivity.start(this);
    }

    @Override
    public final void showLoyaltyDialog() {
        new LoyaltyDialogBuilder(this)
                .setClickListener(new CustomFragmentClickListener() {
                    // The presenter field is cast to CreatePinPresenter, its runtime type from
                    // onCreateInternal, to reach onLoyaltyConfirmed; the second button leaves the
                    // flow unchanged.
                    @Override
                    public void onFirstButton() {
                        ((CreatePinPresenter) presenter).onLoyaltyConfirmed();
                    }

                    @Override
                    public void onSecondButton() {
                        // nothing to do here.
                    }
                }).show();
    }

    @Override
    public final void onAccountCreatedReturnToMain() {
        // After the overlay, RESULT_OK is set and MpMainActivity is started before this screen
        // finishes.
        showConfirmationThen(T.paymentsRegister.overlayAccountCreated, new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                MpMainActivity.start(MpRegistrationCreatePinActivity.this);
                finish();
            }
        });
    }

    @Override
    public final void onAccountCreatedFinish() {
        // After the overlay, RESULT_OK is set and the screen closes without starting another.
        showConfirmationThen(T.paymentsRegister.overlayAccountCreated, new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The branches are checked in order, so the settings-locked flow wins even when
     * fromPaymentsConfirmation is also true. The last branch also forwards
     * migrateFromPreviousProvider and comingFromSolsaLin. RESULT_OK is set before the success
     * screen starts, and finish() runs on every branch.
     */
    @Override
    public final void onPinChangeSuccess() {
        setResult(RESULT_OK);
        if (pinLockedFromSettingsFlow) {
            SsoMpChangePinSuccessScreenActivity.start(this, false, false, true);
        } else if (fromPaymentsConfirmation) {
            SsoMpChangePinSuccessScreenActivity.start(this, false, false, false, true);
        } else {
            SsoMpChangePinSuccessScreenActivity.start(this, false, true, false, false, migrateFromPreviousProvider, comingFromSolsaLin);
        }
        finish();
    }

    @Override
    public final void storePinWithFingerprint(final String pin) {
        // Both callbacks end in presenter.onFingerprintFlowDone(), so the flow goes on whether or
        // not the PIN is stored.
        MppWalletManager.getInstance().storePinWithFingerprint(this, T.paymentsPinVerification.fingerprintStorePopUpTitle,
                T.paymentsPinVerification.fingerprintStorePopUpSubtitle, pin, new ResponseCallback() {
                    @Override
                    public final void onSuccess(Object data) {
                        GAEvent.FingerprintAuthenticationSuccess.send(AppConfig.currentMarket.getCountryCode());
                        presenter.onFingerprintFlowDone();
                        GAEvent.FingerprintAuthenticationPopUpShown.send();
                    }

                    @Override
                    public final void onFailure(ServiceError error) {
                        // The cast assumes that any error response here is an MppErrorResponse. A
                        // null response skips all error handling and analytics.
                        MppErrorResponse errorResponse = (MppErrorResponse) error.getErrorResponse();
                        if (errorResponse != null) {
                            // The 1020 check runs on its own, before the status check, so a 1020
                            // response is also subject to the WALLET_ERROR test below.
                            if (errorResponse.getErrorCode() == 1020) {
                                MppErrorHandler.handleError();
                            }
                            if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                // For wallet errors the numeric code goes to the cancel event as a
                                // string; for example, code 7 is sent as "7".
                                int walletError = errorResponse.getErrorCode();
                                GAEvent.FingerprintAuthenticationCancel.send(String.valueOf(walletError));
                            } else {
                                String message = "storePinTouchId updating pin error " + errorResponse.getStatus();
                            }
                        }
                        // failed to store the pin
                        presenter.onFingerprintFlowDone();
                    }
                });
    }
}
