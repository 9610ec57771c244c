package com.telnono.motoristphoenix.ui.mobilepayment.utils;

import com.google.android.gms.wallet.WalletConstants;

/**
 * Google Pay settings shared by the payment screens that talk to the wallet.
 */
public final class WalletUtils {

    /**
     * The wallet environment the payment screens connect to. Payments are never taken here, so
     * this is the test environment.
     */
    public static final int WALLET_ENVIRONMENT = WalletConstants.ENVIRONMENT_TEST;

    private WalletUtils() {
    }
}
