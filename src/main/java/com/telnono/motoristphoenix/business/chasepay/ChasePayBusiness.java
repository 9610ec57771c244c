package com.telnono.motoristphoenix.business.chasepay;

import android.app.Activity;

import com.chase.payments.sdk.ChasePayEnablement;
import com.chase.payments.sdk.MerchantRequest;
import com.chase.payments.sdk.domain.AppAuthenticationType;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.GetCCMacforChaseWrapper;
import com.telnono.motoristphoenix.model.mpp.GetChasePayInfoWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.ChasePayAccountListActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.TransactionsCache;

import error.ServiceError;

/**
 * Chase Pay as a payment method: the merchant values come from the payments wallet, the
 * customer's Chase wallet is enabled through the Chase Pay SDK, and the wallet hands out the
 * credential (CCMAC) of an enabled device. What is learned is kept in TransactionsCache.
 */
public final class ChasePayBusiness {

    /** Where Chase returns to the app after an enablement. */
    public static final String MERCHANT_URI = "motoristchasepay://enablement";

    private ChasePayBusiness() {
    }

    /** Reads the Chase Pay merchant values of the signed-in customer from the wallet. */
    public static void checkAccounts(Activity activity, final ChasePayAccountListActivity.ChasePayEnablementCallback callback) {
        MppWalletManager.getWalletService().getChasePayInfo(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                GetChasePayInfoWrapper info = (GetChasePayInfoWrapper) data;
                if (info == null || info.getMerchantUserId() == null) {
                    callback.onFailure();
                    return;
                }
                TransactionsCache.merchantId = info.getMerchantId();
                TransactionsCache.merchantReference = info.getMerchantName();
                TransactionsCache.merchantUserId = info.getMerchantUserId();
                TransactionsCache.digitalSessionId = info.getMerchantUserSessionId();
                callback.onSuccess();
            }

            @Override
            public void onError(ServiceError error) {
                callback.onFailure();
            }
        });
    }

    /**
     * Asks the wallet for the credential of this enabled device. A wallet error means the device
     * must be enabled again (retry); any other failure ends the attempt.
     */
    public static void enableChasePay(String languageCode, Activity activity,
                                      final ChasePayAccountListActivity.ChasePayRetryCallback callback) {
        String deviceId = com.chase.payments.sdk.util.PreferenceStore.getInstance(activity).load("deviceId");
        MppWalletManager.getWalletService().getChasePayCcmac(TransactionsCache.digitalSessionId, deviceId, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                GetCCMacforChaseWrapper ccmac = (GetCCMacforChaseWrapper) data;
                if (ccmac == null || ccmac.getChasePayCcmac() == null) {
                    callback.onFailure();
                    return;
                }
                callback.onSuccess();
            }

            @Override
            public void onError(ServiceError error) {
                MppErrorResponse errorResponse = (MppErrorResponse) error.getErrorResponse();
                if (errorResponse != null && errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                    callback.onRetry();
                    return;
                }
                callback.onFailure();
            }
        });
    }

    /** Starts the Chase Pay enablement again, for the customer and session the wallet gave. */
    public static void retryEnableChasePay(String screenName, String languageCode,
                                           final ChasePayAccountListActivity.ChasePayEnablementCallback callback) {
        TransactionsCache.analyticsScreen = screenName;
        ChasePayEnablement enablement = TransactionsCache.chasePayEnablement;
        if (enablement == null || TransactionsCache.merchantUserId == null) {
            callback.onFailure();
            return;
        }
        MerchantRequest request = new MerchantRequest(TransactionsCache.merchantUserId, TransactionsCache.merchantReference,
                TransactionsCache.merchantId, TransactionsCache.digitalSessionId, MERCHANT_URI, languageCode,
                AppAuthenticationType.USERNAME_PWD);
        enablement.start(request, new ChasePayEnablement.EnablementListener() {
            @Override
            public void onEnablementSuccess(String sessionId, String deviceId) {
                TransactionsCache.digitalSessionId = sessionId;
                callback.onSuccess();
            }

            @Override
            public void onEnablementError() {
                callback.onFailure();
            }
        });
    }
}
