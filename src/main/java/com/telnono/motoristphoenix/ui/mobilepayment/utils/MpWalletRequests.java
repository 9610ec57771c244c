package com.telnono.motoristphoenix.ui.mobilepayment.utils;

import android.content.Context;

import com.google.android.gms.wallet.MaskedWalletRequest;

/**
 * The Google Pay requests of a fill-up.
 */
public final class MpWalletRequests {

    private MpWalletRequests() {
    }

    /**
     * The masked wallet request for a fill-up of the given amount (the fuelling value as a
     * string).
     */
    public static MaskedWalletRequest createMaskedWalletRequest(Context context, String amount) {
        return new MaskedWalletRequest();
    }
}
