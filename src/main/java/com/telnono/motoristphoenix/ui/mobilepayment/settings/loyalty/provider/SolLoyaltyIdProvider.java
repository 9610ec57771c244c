package com.telnono.motoristphoenix.ui.mobilepayment.settings.loyalty.provider;

import android.app.Activity;

import com.telnono.motoristphoenix.MotoristConfig;

/**
 * The loyalty (SOL) card of the signed-in loyalty user: the long card id when it has one, else the
 * short one.
 */
public class SolLoyaltyIdProvider implements LoyaltyIdProvider {

    protected final Activity activity;
    protected String loyaltyId;

    public SolLoyaltyIdProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void load(boolean force) {
        if (force || loyaltyId == null) {
            loyaltyId = MotoristConfig.solUser == null ? null : MotoristConfig.solUser.getAvailableCardId();
        }
    }

    @Override
    public String getLoyaltyId() {
        return loyaltyId;
    }
}
