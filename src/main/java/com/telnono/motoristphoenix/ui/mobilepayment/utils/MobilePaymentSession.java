package com.telnono.motoristphoenix.ui.mobilepayment.utils;

import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.telnono.motoristphoenix.model.mpp.MppTransactionDetails;
import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state of the signed-in mobile payment user: the wallet user, the linked payment
 * methods and their details, the method chosen for the next payment, the B2B card and the
 * transactions fetched so far. Everything but the two loyalty flags is dropped by {@link #clear()}.
 */
public final class MobilePaymentSession {

    private static final MobilePaymentSession INSTANCE = new MobilePaymentSession();

    /** Set when the loyalty flow sent the user into payments and must be returned to. */
    private static boolean loyaltyRedirectPending;
    /** Set when the loyalty panel must be shown once the payments flow is done. */
    private static boolean loyaltyPanelPending;

    private MppWalletUser walletUser;
    private String sessionToken;
    private boolean active;
    private boolean ssoUserPinSet = true;
    private boolean fingerprintUsed;

    private final List<PaymentMethod> paymentMethods = new ArrayList<>();
    private final Map<PaymentMethod, Object> paymentMethodDetails = new LinkedHashMap<>();
    private final List<PaymentMethod> availablePaymentMethods = new ArrayList<>();
    private boolean paymentMethodsLoaded;
    private PaymentMethod defaultPaymentMethod;
    private PaymentMethod selectedPaymentMethod;
    private PaymentMethod lastUsedPaymentMethod;
    private String maskedCardNumber;

    private MppB2BPaymentCard b2bDetails;
    private final List<MppB2BPaymentCard> cardList = new ArrayList<>();
    private String[] fuelProducts;

    private final List<PaymentValue> paymentValues = new ArrayList<>();
    private Integer paymentValueId;

    private MppTransactionDetails transactionDetails;
    private MppUserTransaction[] allTransactions;
    private MppUserTransaction[] b2bTransactions;
    private MppUserTransaction[] b2cTransactions;

    private MobilePaymentSession() {
    }

    public static MobilePaymentSession getInstance() {
        return INSTANCE;
    }

    public static boolean isLoyaltyRedirectPending() {
        return loyaltyRedirectPending;
    }

    public static void setLoyaltyRedirectPending(boolean pending) {
        loyaltyRedirectPending = pending;
    }

    public static boolean isLoyaltyPanelPending() {
        return loyaltyPanelPending;
    }

    public static void setLoyaltyPanelPending(boolean pending) {
        loyaltyPanelPending = pending;
    }

    /**
     * Drops everything the session holds about the user (sign out).
     */
    public void clear() {
        walletUser = null;
        sessionToken = null;
        active = false;
        ssoUserPinSet = true;
        fingerprintUsed = false;
        paymentMethods.clear();
        paymentMethodDetails.clear();
        availablePaymentMethods.clear();
        paymentMethodsLoaded = false;
        defaultPaymentMethod = null;
        selectedPaymentMethod = null;
        lastUsedPaymentMethod = null;
        maskedCardNumber = null;
        b2bDetails = null;
        cardList.clear();
        fuelProducts = null;
        paymentValues.clear();
        paymentValueId = null;
        transactionDetails = null;
        allTransactions = null;
        b2bTransactions = null;
        b2cTransactions = null;
    }

    // ---- user ----

    /** @return the signed-in wallet user, or null when nobody is signed in to payments. */
    public MppWalletUser getUser() {
        return walletUser;
    }

    public MppWalletUser getWalletUser() {
        return walletUser;
    }

    public void setWalletUser(MppWalletUser walletUser) {
        this.walletUser = walletUser;
    }

    public boolean isLoggedIn() {
        return walletUser != null;
    }

    /** @return the wallet user's customer id, or null without a user. */
    public String getCustomerId() {
        return walletUser == null ? null : walletUser.getCustomerId();
    }

    /** @return the token of the payments session; an empty string when there is none. */
    public String getSessionToken() {
        return sessionToken == null ? "" : sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSsoUserPinSet() {
        return ssoUserPinSet;
    }

    public void setSsoUserPinSet(boolean ssoUserPinSet) {
        this.ssoUserPinSet = ssoUserPinSet;
    }

    public boolean isFingerprintUsed() {
        return fingerprintUsed;
    }

    public void setFingerprintUsed(boolean fingerprintUsed) {
        this.fingerprintUsed = fingerprintUsed;
    }

    // ---- payment methods ----

    /** @return the payment methods linked to the account, in the order they were added. */
    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * Replaces the linked methods and their backend details, and marks the methods as loaded.
     */
    public void setPaymentMethods(List<PaymentMethod> methods, Map<PaymentMethod, ?> details) {
        paymentMethods.clear();
        paymentMethodDetails.clear();
        if (methods != null) {
            for (PaymentMethod method : methods) {
                addPaymentMethod(method);
            }
        }
        if (details != null) {
            paymentMethodDetails.putAll(details);
        }
        paymentMethodsLoaded = true;
    }

    /** Links one more method; a method already linked is not added twice. */
    public void addPaymentMethod(PaymentMethod method) {
        if (method != null && !paymentMethods.contains(method)) {
            paymentMethods.add(method);
        }
    }

    public Map<PaymentMethod, Object> getPaymentMethodDetails() {
        return paymentMethodDetails;
    }

    public boolean isPaymentMethodsLoaded() {
        return paymentMethodsLoaded;
    }

    /** @return the methods the market supports, as last set. */
    public List<PaymentMethod> getAvailablePaymentMethods() {
        return availablePaymentMethods;
    }

    public void setAvailablePaymentMethods(List<PaymentMethod> methods) {
        availablePaymentMethods.clear();
        if (methods != null) {
            availablePaymentMethods.addAll(methods);
        }
    }

    /** @return the linked methods that the market also supports. */
    public List<PaymentMethod> getSavedAttachablePaymentMethods() {
        List<PaymentMethod> attachable = new ArrayList<>();
        for (PaymentMethod method : paymentMethods) {
            if (availablePaymentMethods.contains(method)) {
                attachable.add(method);
            }
        }
        return attachable;
    }

    /** @return the linked payment methods (the accounts a payment can be taken from). */
    public List<PaymentMethod> getAccountList() {
        return Collections.unmodifiableList(paymentMethods);
    }

    public PaymentMethod getDefaultPaymentMethod() {
        return defaultPaymentMethod;
    }

    /** Stores the method the user chose as default. */
    public void setPreferredPaymentMethod(PaymentMethod method) {
        this.defaultPaymentMethod = method;
    }

    public PaymentMethod getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public void setSelectedPaymentMethod(PaymentMethod method) {
        this.selectedPaymentMethod = method;
    }

    /**
     * @return the method the next payment uses: the preferred one the chooser sets, else the one
     * chosen for it.
     */
    public PaymentMethod getPaymentMethod() {
        return defaultPaymentMethod != null ? defaultPaymentMethod : selectedPaymentMethod;
    }

    /** Chooses the method the next payment uses. */
    public void setPaymentMethod(PaymentMethod method) {
        this.selectedPaymentMethod = method;
    }

    public PaymentMethod getLastUsedPaymentMethod() {
        return lastUsedPaymentMethod;
    }

    public void setLastUsedPaymentMethod(PaymentMethod method) {
        this.lastUsedPaymentMethod = method;
    }

    /** @return the masked number of the card last shown to the user; empty when unknown. */
    public String getMaskedCardNumber() {
        return maskedCardNumber == null ? "" : maskedCardNumber;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    // ---- B2B ----

    public MppB2BPaymentCard getB2BDetails() {
        return b2bDetails;
    }

    /** Stores the B2B (fleet) card; it also becomes the only card in the card list. */
    public void setB2BDetails(MppB2BPaymentCard card) {
        this.b2bDetails = card;
        cardList.clear();
        if (card != null) {
            cardList.add(card);
        }
    }

    public List<MppB2BPaymentCard> getCardList() {
        return cardList;
    }

    public boolean isB2BRegistered() {
        return b2bDetails != null;
    }

    public boolean isB2bCardActive() {
        return b2bDetails != null && !b2bDetails.isBlocked();
    }

    /** @return true when B2B is the only method linked to the account. */
    public boolean isB2bOnlyCustomer() {
        return paymentMethods.size() == 1 && paymentMethods.get(0) == PaymentMethod.B2B;
    }

    /** @return the fuel products the B2B card allows, or null when not known. */
    public String[] getFuelProducts() {
        return fuelProducts;
    }

    public void setFuelProducts(String[] fuelProducts) {
        this.fuelProducts = fuelProducts;
    }

    // ---- fuelling values ----

    public List<PaymentValue> getPaymentValues() {
        return paymentValues;
    }

    public Integer getPaymentValueId() {
        return paymentValueId;
    }

    public void setPaymentValueId(Integer paymentValueId) {
        this.paymentValueId = paymentValueId;
    }

    // ---- transactions ----

    /** @return the details of the transaction in progress or just finished. */
    public MppTransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

    public void setTransactionDetails(MppTransactionDetails transactionDetails) {
        this.transactionDetails = transactionDetails;
    }

    public void setAllTransactions(MppUserTransaction[] transactions) {
        this.allTransactions = transactions;
    }

    public void setB2bTransactions(MppUserTransaction[] transactions) {
        this.b2bTransactions = transactions;
    }

    public void setB2cTransactions(MppUserTransaction[] transactions) {
        this.b2cTransactions = transactions;
    }

    /** @return all fetched transactions; an empty list before the first fetch. */
    public List<MppUserTransaction> getTransactions() {
        if (allTransactions == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(allTransactions));
    }

    /**
     * Looks a fetched transaction up by its id in all, B2C and B2B transactions.
     *
     * @return the transaction, or null when none of the fetched lists holds it.
     */
    public MppUserTransaction getTransaction(String transactionId) {
        if (transactionId == null) {
            return null;
        }
        for (MppUserTransaction[] list : new MppUserTransaction[][]{allTransactions, b2cTransactions, b2bTransactions}) {
            if (list == null) {
                continue;
            }
            for (MppUserTransaction transaction : list) {
                if (transaction != null && transactionId.equals(transaction.getTransactionId())) {
                    return transaction;
                }
            }
        }
        return null;
    }
}
