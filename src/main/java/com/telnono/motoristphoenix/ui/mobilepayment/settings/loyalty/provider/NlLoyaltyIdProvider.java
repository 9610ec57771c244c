package com.telnono.motoristphoenix.ui.mobilepayment.settings.loyalty.provider;

import android.app.Activity;

import com.telnono.motoristphoenix.MotoristConfig;

/**
 * The Dutch loyalty (SOL_NL) card of the signed-in loyalty user: NL cards are known by their long
 * card id only.
 */
public class NlLoyaltyIdProvider extends SolLoyaltyIdProvider {

    public NlLoyaltyIdProvider(Activity activity) {
        super(activity);
    }

    @Override
    public void load(boolean force) {
        if (force || loyaltyId == null) {
            loyaltyId = MotoristConfig.solUser == null ? null : MotoristConfig.solUser.getCardIdLong();
        }
    }
}
