/*
 * Fetches a requested sequence of wallet data, one asynchronous request at a time: all
 * transactions, B2B or B2C transactions, and user info. The results are gathered into one
 * RetrievedInfo and also stored in MobilePaymentSession. retrieveInfo starts the chain, and
 * processNextInfo takes the head of the list and issues its request, whose success callback calls
 * processNextInfo again until the list is empty. A static fetching flag and a pendingListeners
 * list are shared by all callers. A call made while a fetch is running only queues its listener,
 * its own requested info is ignored, and it receives the running fetch's result. A failure at any
 * step ends the fetch, drops the remaining steps and sends onError to the queued listeners.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.utils;

import com.telnono.motoristphoenix.business.loyalty.LoyaltyBusiness;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.CheckSsoUserPinWrapper;
import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import com.telnono.motoristphoenix.model.mpp.MppWalletError;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import config.AppConfig;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Class to retrieve info (such as user and transactions) in a sequential way.
 */
public class MpRetrieveInfoManager {

    /**
     * Each transaction kind maps to the filter code passed to requestTransactions: all is -1, B2B
     * is 1, B2C is 0.
     */
    public enum RetrievedInfoEnum {
        USER_TRANSACTIONS,
        USER_INFO,
        USER_TRANSACTIONS_ONLY_B2B,
        USER_TRANSACTIONS_ONLY_B2C;
    }

    /**
     * Only the kinds that were requested are filled; the other fields stay null.
     */
    public static class RetrievedInfo {
        MppUserTransaction[] allTransactions;
        MppUserTransaction[] b2cTransactions;
        MppUserTransaction[] b2bTransactions;
        MppWalletUser walletUser;

        public final MppUserTransaction[] getAllTransactions() {
            return allTransactions;
        }

        public final MppUserTransaction[] getB2bTransactions() {
            return b2bTransactions;
        }

        public final MppUserTransaction[] getB2cTransactions() {
            return b2cTransactions;
        }

        public final MppWalletUser getWalletUser() {
            return walletUser;
        }
    }

    /**
     * Each queued listener gets either onRetrievedInfo or onError for the fetch it joined.
     */
    public interface Listener {
        void onRetrievedInfo(RetrievedInfo retrievedInfo);

        void onError(final int errorCode, final Object extraInfo);
    }

    /**
     * True from the start of a fetch until it completes or fails; while it is set, retrieveInfo
     * only queues listeners.
     */
    static boolean fetching = false;
    /**
     * Listeners waiting on the current fetch; they are removed as they are notified.
     */
    static List<Listener> pendingListeners = new ArrayList<>();

    public static void retrieveInfo(final Listener listener, RetrievedInfoEnum... info) {
        if (listener != null) {
            // A null listener is not queued but can still start a fetch, whose results then go
            // only to the session and any other queued listeners.
            pendingListeners.add(listener);
        }
        if (!fetching) {
            fetching = true;
            // Copied into an ArrayList because processNextInfo removes from it, and remove(0) on
            // the fixed-size Arrays.asList view would throw UnsupportedOperationException.
            List<RetrievedInfoEnum> infoToRetrieve = new ArrayList<>(Arrays.asList(info));
            RetrievedInfo retrievedInfo = new RetrievedInfo();
            // Notification goes through pendingListeners; the listener argument is only passed
            // along the chain.
            processNextInfo(listener, infoToRetrieve, retrievedInfo);
        }
    }

    static void processNextInfo(final Listener listener, final List<RetrievedInfoEnum> infoToRetrieve,
                                final RetrievedInfo retrievedInfo) {
        // Calling with no info values ends here at once, and listeners get an empty RetrievedInfo
        // synchronously.
        if (infoToRetrieve.isEmpty()) {
            fetching = false;
            List<Listener> listenersToNotify = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
            for (Listener pendingListener : listenersToNotify) {
                // The list is copied and cleared before any listener is called, so each is notified
                // once even if it calls retrieveInfo again.
                pendingListener.onRetrievedInfo(retrievedInfo);
            }
            return;
        }
        // Requests follow the varargs order; a kind listed twice is fetched twice, and the later
        // result overwrites the earlier one.
        RetrievedInfoEnum infoEnum = infoToRetrieve.remove(0);
        switch (infoEnum) {
            case USER_TRANSACTIONS:
                requestTransactions(listener, infoToRetrieve, retrievedInfo, -1);
                break;
            case USER_TRANSACTIONS_ONLY_B2B:
                requestTransactions(listener, infoToRetrieve, retrievedInfo, 1);
                break;
            case USER_TRANSACTIONS_ONLY_B2C:
                requestTransactions(listener, infoToRetrieve, retrievedInfo, 0);
                break;
            case USER_INFO:
                MppWalletManager.getWalletService().getUserInfo(new ResponseCallback<MppWalletUser>() {
                    @Override
                    public void onSuccess(final MppWalletUser user) {
                        // The password is cleared before the user is stored in the session and in
                        // the result.
                        user.setPassword(null);
                        // The loyalty link state follows whether the user has a loyalty id.
                        if (user.getLoyaltyId() != null) {
                            LoyaltyBusiness.markLoyaltyLinked();
                        } else {
                            LoyaltyBusiness.markLoyaltyNotLinked();
                        }
                        MobilePaymentSession.getInstance().setWalletUser(user);
                        retrievedInfo.walletUser = user;
                        SsoBusiness.getInstance();
                        // The SSO PIN check runs only when the SSOApp feature is on, the Payments
                        // SSO service is enabled and an account exists; otherwise the chain
                        // continues directly.
                        if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp) && SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo() && SsoBusiness.getInstance().getAccount() != null) {
                            SsoBusiness.getInstance().getAccount().getUid();
                            MppWalletManager.getWalletService().checkSsoUserPin(new ResponseCallback<CheckSsoUserPinWrapper>() {
                                @Override
                                public void onSuccess(final CheckSsoUserPinWrapper content) {
                                    // Only a PIN that is not set is written to the session, and a
                                    // failed check still continues the chain rather than failing
                                    // the fetch.
                                    if (!content.isSsoUserPinSet()) {
                                        MobilePaymentSession.getInstance().setSsoUserPinSet(false);
                                    }
                                    processNextInfo(listener, infoToRetrieve, retrievedInfo);
                                }

                                @Override
                                public void onFailure(final ServiceError error) {
                                    processNextInfo(listener, infoToRetrieve, retrievedInfo);
                                }
                            });
                        } else {
                            processNextInfo(listener, infoToRetrieve, retrievedInfo);
                        }
                    }

                    @Override
                    public void onFailure(final ServiceError error) {
                        // The error response may be absent, e.g. on a connection failure, which
                        // the null check below handles.
                        MppErrorResponse mpRestService = (MppErrorResponse) error.getErrorResponse();
                        // Wallet errors reach the listeners with their code; any other failure,
                        // e.g. no connection, as an unknown error.
                        final boolean isWalletError = mpRestService != null && mpRestService.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR;
                        final int walletError = isWalletError ? mpRestService.getErrorCode() : MppWalletError.ERR_UNKNOWN_ERROR;
                        String errorMessage = "makeGetUserInfoRequest onError " + walletError;
                        // Unlike the success path, listeners are taken off the shared list one by
                        // one as each is notified.
                        fetching = false;
                        Iterator<Listener> it = pendingListeners.iterator();
                        while (it.hasNext()) {
                            Listener pendingListener = it.next();
                            it.remove();
                            pendingListener.onError(walletError, isWalletError ? mpRestService.getExtraInfo() : null);
                        }
                    }
                });
                break;
        }
    }

    /**
     * transactionsWanted is -1 for all transactions, 1 for B2B and 0 for B2C, and it also selects
     * which result field the success path fills.
     */
    private static void requestTransactions(final Listener listener, final List<RetrievedInfoEnum> info, final RetrievedInfo retrievedInfo,
                                            final int transactionsWanted) {
        MppWalletManager.getWalletService().getUserTransactions(transactionsWanted, new ResponseCallback<MppUserTransaction[]>() {
            @Override
            public void onSuccess(final MppUserTransaction[] transactions) {
                switch (transactionsWanted) {
                    case -1:
                        MobilePaymentSession.getInstance().setAllTransactions(transactions);
                        retrievedInfo.allTransactions = transactions;
                        break;
                    case 1:
                        MobilePaymentSession.getInstance().setB2bTransactions(transactions);
                        retrievedInfo.b2bTransactions = transactions;
                        break;
                    case 0:
                        MobilePaymentSession.getInstance().setB2cTransactions(transactions);
                        retrievedInfo.b2cTransactions = transactions;
                        break;
                }
                // Moves on to the next requested kind, or notifies the listeners when none are
                // left.
                processNextInfo(listener, info, retrievedInfo);
            }

            @Override
            public void onFailure(final ServiceError error) {
                MppErrorResponse mpRestService = (MppErrorResponse) error.getErrorResponse();
                // As for user info, every failure ends the fetch and notifies listeners; one that
                // is not a wallet error as an unknown error.
                final boolean isWalletError = mpRestService != null && mpRestService.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR;
                final int walletError = isWalletError ? mpRestService.getErrorCode() : MppWalletError.ERR_UNKNOWN_ERROR;
                String errorMessage = "makeUserTransactionsRequest onError " + walletError;
                // The remaining requested kinds are dropped, and the results gathered so far are
                // not delivered.
                fetching = false;
                Iterator<Listener> it = pendingListeners.iterator();
                while (it.hasNext()) {
                    Listener pendingListener = it.next();
                    it.remove();
                    pendingListener.onError(walletError, isWalletError ? mpRestService.getExtraInfo() : null);
                }
            }
        });
    }

}
