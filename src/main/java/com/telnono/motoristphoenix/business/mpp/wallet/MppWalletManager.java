package com.telnono.motoristphoenix.business.mpp.wallet;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.ActivateWalletServiceWrapper;
import com.telnono.motoristphoenix.model.mpp.CheckSsoUserPinWrapper;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpUserManager;
import com.telnono.motoristphoenix.model.mpp.CheckFuelingStatusWrapper;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.model.mpp.PrepareFuellingWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import error.ServiceError;

/**
 * Entry point of the mobile payment wallet: the signed-in state, the PIN state and the PIN kept
 * behind the fingerprint, and the wallet calls (through {@link MppWalletService}) that need the
 * session's user.
 */
public final class MppWalletManager {

    private static MppWalletManager instance = new MppWalletManager();

    private MppWalletService walletService = new MppWalletService();
    private String pinState;
    /** The PIN stored for fingerprint sign-in; only handed out after a fingerprint match. */
    private String fingerprintPin;

    private MppWalletManager() {
    }

    public static MppWalletManager getInstance() {
        return instance;
    }

    public static MppWalletService getWalletService() {
        return instance.walletService;
    }

    /** Starts over with a new wallet: no PIN state, no fingerprint PIN, a new service. */
    public static void reset() {
        instance = new MppWalletManager();
    }

    public boolean isLoggedIn() {
        return MobilePaymentSession.getInstance().getUser() != null;
    }

    /** Signs out at the wallet; the caller then clears the session. */
    public void logout(ResponseCallback callback) {
        walletService.logout(callback);
    }

    /** Signs out at the wallet and, once it agreed, forgets the session here too. */
    public void logoutRemote(final ResponseCallback callback) {
        walletService.logout(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                clearSession();
                callback.onSuccess(data);
            }

            @Override
            public void onError(ServiceError error) {
                callback.onError(error);
            }
        });
    }

    // ---- SSO ----

    /**
     * Signs the SSO user in at the wallet with the SSO account's token and loads the wallet user
     * into the session; a failure is reported as "MPP".
     */
    public void login(SsoBusiness.SsoBusinessListener listener) {
        walletService.ssoLogin(SsoBusiness.getInstance().getAccount().getAccessToken(), ssoSession(listener));
    }

    /** Registers the SSO account with the wallet and signs its wallet account in. */
    public void registerAccount(SsoAccount account, SsoBusiness.SsoBusinessListener listener) {
        MppWalletUser user = new MppWalletUser(account.getProfile().getEmail(), null);
        user.setFirstName(account.getProfile().getFirstName());
        user.setLastName(account.getProfile().getLastName());
        walletService.registerSsoUser(account.getAccessToken(), user, ssoSession(listener));
    }

    private ResponseCallback<String> ssoSession(final SsoBusiness.SsoBusinessListener listener) {
        return new ResponseCallback<String>() {
            @Override
            public void onSuccess(String sessionToken) {
                MobilePaymentSession.getInstance().setSessionToken(sessionToken);
                walletService.getUserInfo(new ResponseCallback<MppWalletUser>() {
                    @Override
                    public void onSuccess(MppWalletUser user) {
                        user.setPassword(null);
                        MobilePaymentSession.getInstance().setWalletUser(user);
                        listener.onSuccess(SsoBusiness.getInstance().getAccount());
                    }

                    @Override
                    public void onError(ServiceError error) {
                        listener.onFailure("MPP");
                    }
                });
            }

            @Override
            public void onError(ServiceError error) {
                listener.onFailure("MPP");
            }
        };
    }

    /**
     * Succeeds when the SSO user's wallet PIN is set; otherwise the PIN status becomes UNSET and
     * the listener fails, so the caller has the PIN created.
     */
    public void checkPinStatus(final SsoBusiness.SsoBusinessListener listener) {
        walletService.checkSsoUserPin(new ResponseCallback<CheckSsoUserPinWrapper>() {
            @Override
            public void onSuccess(CheckSsoUserPinWrapper content) {
                MobilePaymentSession.getInstance().setSsoUserPinSet(content.isSsoUserPinSet());
                if (content.isSsoUserPinSet()) {
                    MpUserManager.getInstance().setPinStatus(MpUserManager.MppPinStatus.SET);
                    listener.onSuccess(SsoBusiness.getInstance().getAccount());
                } else {
                    MpUserManager.getInstance().setPinStatus(MpUserManager.MppPinStatus.UNSET);
                    listener.onFailure("MPP");
                }
            }

            @Override
            public void onError(ServiceError error) {
                listener.onFailure("MPP");
            }
        });
    }

    /** Activates the wallet service of the signed-in account, with the migration and SSO flags. */
    public void activate(boolean migrate, boolean sso, ResponseCallback<ActivateWalletServiceWrapper> callback) {
        walletService.activateWalletService(migrate, sso, callback);
    }

    /** Forgets the signed-in user and everything the wallet knew about them. */
    public void clearSession() {
        MobilePaymentSession.getInstance().clear();
        pinState = null;
        fingerprintPin = null;
    }

    /** Sends the session's wallet user (as edited by the caller) to the wallet. */
    public void updateUser(ResponseCallback callback) {
        walletService.updateUser(MobilePaymentSession.getInstance().getWalletUser(), callback);
    }

    /** Replaces the account's password (the current or temporary one) with a new one. */
    public void changePassword(String oldPassword, String newPassword, ResponseCallback callback) {
        walletService.changePassword(oldPassword, newPassword, callback);
    }

    public void updateUsername(String username, ResponseCallback<String[]> callback) {
        walletService.updateUsername(username, callback);
    }

    // ---- PIN ----

    /** @return the PIN state last read from the wallet (a PinStateEnum state), or null. */
    public String getPinState() {
        return pinState;
    }

    /** Reads the PIN state from the wallet and keeps it before handing it on. */
    public void requestPinState(final ResponseCallback<String> callback) {
        walletService.requestPinState(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String state) {
                pinState = state;
                callback.onSuccess(state);
            }

            @Override
            public void onError(ServiceError error) {
                callback.onError(error);
            }
        });
    }

    /** Checks the PIN with the wallet; a wrong PIN fails with the retries left (MppRetryInfo). */
    public void verifyPin(String pin, ResponseCallback<String> callback) {
        walletService.verifyPin(pin, callback);
    }

    public void resetPin(MppQuestionAnswer[] answers, String pin, ResponseCallback callback) {
        walletService.resetPin(answers, pin, callback);
    }

    public void resetPinWithCredentials(String email, String password, String pin, ResponseCallback callback) {
        walletService.resetPinWithCredentials(email, password, pin, callback);
    }

    /**
     * Keeps the PIN for fingerprint sign-in once the user confirmed with a fingerprint. Without
     * a fingerprint reader or an enrolled finger it fails with FINGERPRINT_AUTH_NOT_AVAILABLE.
     * The title and subtitle are the texts of the app's own prompt, which the caller shows.
     */
    public void storePinWithFingerprint(Activity activity, String title, String subtitle, final String pin,
                                        final ResponseCallback callback) {
        authenticate(activity, new Runnable() {
            @Override
            public void run() {
                fingerprintPin = pin;
                callback.onSuccess(null);
            }
        }, callback);
    }

    /** Forgets the PIN kept for fingerprint sign-in. */
    public void clearFingerprintPin() {
        fingerprintPin = null;
    }

    /**
     * Hands out the stored PIN after a fingerprint match; fails with
     * FINGERPRINT_PIN_NOT_AVAILABLE when no PIN was stored.
     */
    public void getPinWithFingerprint(Activity activity, String title, String subtitle, final ResponseCallback callback) {
        if (fingerprintPin == null) {
            callback.onError(error(MppErrorResponse.MppResponseStatus.FINGERPRINT_PIN_NOT_AVAILABLE));
            return;
        }
        authenticate(activity, new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(fingerprintPin);
            }
        }, callback);
    }

    @SuppressWarnings("deprecation")
    private void authenticate(Activity activity, final Runnable onMatch, final ResponseCallback callback) {
        FingerprintManager manager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            callback.onError(error(MppErrorResponse.MppResponseStatus.FINGERPRINT_AUTH_NOT_AVAILABLE));
            return;
        }
        manager.authenticate(null, new CancellationSignal(), 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                onMatch.run();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence message) {
                callback.onError(error(MppErrorResponse.MppResponseStatus.ERROR));
            }
        }, null);
    }

    private static ServiceError error(MppErrorResponse.MppResponseStatus status) {
        ServiceError error = new ServiceError();
        error.setErrorResponse(new MppErrorResponse(status, 0));
        return error;
    }

    // ---- payment methods ----

    public void getSavedPaymentTypes(ResponseCallback callback) {
        walletService.getSavedPaymentTypes(callback);
    }

    public void setDefaultPaymentMethod(int paymentMethodId, String customerId, ResponseCallback callback) {
        walletService.setDefaultPaymentMethod(paymentMethodId, customerId, callback);
    }

    // ---- fuelling and transactions ----

    public void prepareFuelling(String latitude, String longitude, String pumpId, String transactionAmount, boolean printReceipt,
                                String storeId, String stationId, int paymentMethodId, ResponseCallback<PrepareFuellingWrapper> callback) {
        walletService.prepareFuelling(latitude, longitude, pumpId, transactionAmount, printReceipt, storeId, stationId,
                paymentMethodId, callback);
    }

    /** Asks the state of a fuelling; a null id asks for the user's last one. */
    public void checkFuelingStatus(String transactionId, ResponseCallback<CheckFuelingStatusWrapper> callback) {
        walletService.checkFuelingStatus(transactionId, callback);
    }

    public void cancelFuelling(String transactionId, ResponseCallback callback) {
        walletService.cancelFuelling(transactionId, callback);
    }

    public void requestTransactionDetails(String transactionId, ResponseCallback callback) {
        walletService.requestTransactionDetails(transactionId, callback);
    }

    public void requestSendReceiptEmail(String transactionId, ResponseCallback callback) {
        walletService.requestSendReceiptEmail(transactionId, callback);
    }
}
