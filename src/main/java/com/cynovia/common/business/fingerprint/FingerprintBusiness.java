package com.cynovia.common.business.fingerprint;

import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

/**
 * The fingerprint sign-in of payments: the PIN kept behind the fingerprint.
 */
public final class FingerprintBusiness {

    private FingerprintBusiness() {
    }

    /** Forgets the PIN kept for fingerprint sign-in; the PIN is typed again until a new one is stored. */
    public static void reset() {
        MppWalletManager.getInstance().clearFingerprintPin();
        MobilePaymentSession.getInstance().setFingerprintUsed(false);
    }
}
