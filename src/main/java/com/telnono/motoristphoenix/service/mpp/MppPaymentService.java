package com.telnono.motoristphoenix.service.mpp;

/**
 * The Chase account chosen for the running payment, as it was when the confirmation screen last
 * settled it; the screen compares the current selection with it to see a change of payment.
 */
public final class MppPaymentService {

    private static String selectedAccountId;

    private MppPaymentService() {
    }

    public static String getSelectedAccountId() {
        return selectedAccountId;
    }

    public static void setSelectedAccountId(String accountId) {
        selectedAccountId = accountId;
    }
}
