package com.chase.payments.sdk;

import android.content.Context;

import com.chase.payments.sdk.service.response.WalletResponse;

/**
 * Stand-in for the Chase Pay SDK's checkout session (sends a transaction for a Chase account and
 * reports the wallet and the transaction outcome); the SDK is not served by any registry. It
 * takes no money: every transaction is declined.
 */
public class ChasePaySession {

    /** The wallet's answer, or why the wallet could not be read. */
    public interface WalletListener {
        void onWalletResponse(WalletResponse response);

        void onWalletFailure(int failureCode, String message, boolean disabled);
    }

    /** The outcome of a sent transaction. */
    public interface TransactionListener {
        void onTransactionSent();

        void onTransactionFailure(String message);
    }

    private final WalletListener walletListener;
    private final TransactionListener transactionListener;

    public ChasePaySession(Context context, WalletListener walletListener, CheckoutMetadata metadata,
                           TransactionListener transactionListener) {
        this.walletListener = walletListener;
        this.transactionListener = transactionListener;
    }

    public void sendTransaction(CheckoutRequest request, String accountId, String amount, String digitalSessionId) {
        if (transactionListener != null) {
            transactionListener.onTransactionFailure("declined");
        }
    }
}
