package com.chase.payments.sdk.service.response;

import com.chase.payments.sdk.domain.Account;

import java.util.List;

/**
 * Wallet service response holding account preferences, session and QR code details.
 */
public class WalletResponse extends ChasePayResponse {
    private List<Object> shippingAddressPreferences;
    private String digitalSessionId;
    private String qrCode;
    private String qrCodeDisplayType;
    private String transactionReferenceKey;
    private List<Account> accountPreferences;

    public List<Object> getShippingAddressPreferences() {
        return shippingAddressPreferences;
    }

    public String getDigitalSessionId() {
        return digitalSessionId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getQrCodeDisplayType() {
        return qrCodeDisplayType;
    }

    public String getTransactionReferenceKey() {
        return transactionReferenceKey;
    }

    public List<Account> getAccountPreferences() {
        return accountPreferences;
    }

    /**
     * Returns true if there is an account that can be used
     * for payments and it is also the default.
     *
     * @return true if there is an account that can be used
     * for payments and it is also the default
     */
    public boolean hasActiveDefaultCard() {
        boolean hasActiveCard = false;
        // A null preference list is treated the same as an empty one and gives false.
        if (accountPreferences != null) {

            for (int i = 0; i < accountPreferences.size(); i++) {
                // An account only counts if it is both default and eligible; a default but
                // ineligible card gives false.
                if (accountPreferences.get(i).isDefault() && accountPreferences.get(i).isEligible()) {
                    hasActiveCard = true;
                    break;
                }
            }
        }
        return hasActiveCard;
    }

    /**
     * Returns true if there is an account that can be used for payments.
     *
     * @return true if there is an account that can be used for payments
     */
    public boolean hasActiveCard() {
        boolean hasActiveCard = false;
        if (accountPreferences != null) {

            for (int i = 0; i < accountPreferences.size(); i++) {
                // Any eligible account is enough here, whether or not it is the default.
                if ( accountPreferences.get(i).isEligible()) {
                    hasActiveCard = true;
                    break;
                }

            }
        }
        return hasActiveCard;
    }
}
