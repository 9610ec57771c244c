package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import com.chase.payments.sdk.ChasePayEnablement;
import com.chase.payments.sdk.ChasePaySession;
import com.chase.payments.sdk.domain.Account;
import com.chase.payments.sdk.service.response.WalletResponse;

import java.util.List;

/**
 * Static cache shared by the mobile payment transaction screens: the Chase Pay
 * enablement, the Chase accounts and session values, and the loaded transactions.
 */
public final class TransactionsCache {

    /** Chase Pay merchant values for the current session. */
    public static String merchantId;
    public static String merchantUserId;
    public static String merchantReference;

    /** Chase Pay session values of the running transaction. */
    public static String digitalSessionId;
    public static String transactionReferenceKey;
    public static String transactionAmount;

    /** Screen name sent with the Chase Pay analytics events. */
    public static String analyticsScreen;

    /** Enablement objects, kept so onNewIntent can hand them the Chase return intent. */
    public static ChasePayEnablement chasePayEnablement;
    public static ChasePayEnablement enablement;

    /** Chase Pay checkout sessions of the running fill-up and of the running in-shop payment. */
    public static ChasePaySession chasePaySession;
    public static ChasePaySession chasePayTransaction;

    /** Chase accounts as last loaded from the wallet. */
    public static WalletResponse accountCache;
    public static WalletResponse chaseAccountList;

    /** Account used for the payment, the wallet default and the one awaiting enablement. */
    public static Account selectedAccount;
    public static Account defaultAccount;
    public static Account pendingAccount;

    /** Transactions loaded for the history list; null when they must be loaded again. */
    public static List<?> cachedTransactions;

    private TransactionsCache() {
    }

    public static boolean hasCachedAccounts() {
        return accountCache != null && accountCache.getAccountPreferences() != null
                && !accountCache.getAccountPreferences().isEmpty();
    }

    /** Chase Pay can be used once an account has been selected for it. */
    public static boolean isChasePayAvailable() {
        return selectedAccount != null;
    }

    /** Chase Pay is ready when an account is selected and the merchant user is known. */
    public static boolean isChasePayReady() {
        return selectedAccount != null && merchantUserId != null;
    }

    public static void clearCache() {
        chasePayEnablement = null;
        enablement = null;
        accountCache = null;
        chaseAccountList = null;
        selectedAccount = null;
        defaultAccount = null;
        pendingAccount = null;
        cachedTransactions = null;
        digitalSessionId = null;
        transactionReferenceKey = null;
        transactionAmount = null;
    }
}
