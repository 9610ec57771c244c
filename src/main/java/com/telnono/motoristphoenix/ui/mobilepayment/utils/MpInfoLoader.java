/*
 * Turns a two-part wallet retrieval into one listener call. load asks MpRetrieveInfoManager for
 * the user info and the user transactions in a single request. It then passes on either a
 * RetrievedInfo, holding the wallet user and all transactions, or a ServiceError built from the
 * manager's error code and extra info. RetrievedInfo can only be built inside this package.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.utils;

import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;

import error.ServiceError;

/**
 * Loads the signed-in payments account (wallet user and transactions) into the session before a
 * migration goes on, and reports a wallet failure as a ServiceError.
 */
public final class MpInfoLoader {

    /**
     * An unchanging pair of the wallet user and the transaction array. The array is stored and
     * returned by reference, so a change to it is seen by every holder.
     */
    public static class RetrievedInfo {
        private final MppWalletUser walletUser;
        private final MppUserTransaction[] transactions;

        RetrievedInfo(MppWalletUser walletUser, MppUserTransaction[] transactions) {
            this.walletUser = walletUser;
            this.transactions = transactions;
        }

        public MppWalletUser getWalletUser() {
            return walletUser;
        }

        public MppUserTransaction[] getTransactions() {
            return transactions;
        }
    }

    /**
     * Receives the outcome of load: the retrieved data, or a wallet failure.
     */
    public interface Listener {
        void onRetrievedInfo(RetrievedInfo info);

        void onFrError(ServiceError failure);
    }

    private MpInfoLoader() {
    }

    public static void load(final Listener listener) {
        // One call requests both kinds of data. The anonymous listener translates the manager's
        // result or error into this class's types.
        MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
            @Override
            public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo info) {
                listener.onRetrievedInfo(new RetrievedInfo(info.getWalletUser(), info.getAllTransactions()));
            }

            @Override
            public void onError(int errorCode, Object extraInfo) {
                ServiceError failure = new ServiceError();
                // The manager's numeric error code and extra info travel inside an
                // MppErrorResponse tagged WALLET_ERROR, which the ServiceError carries to the
                // caller.
                failure.setErrorResponse(new MppErrorResponse(MppErrorResponse.MppResponseStatus.WALLET_ERROR, errorCode, extraInfo));
                listener.onFrError(failure);
            }
        }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO, MpRetrieveInfoManager.RetrievedInfoEnum.USER_TRANSACTIONS);
    }
}
