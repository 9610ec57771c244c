package com.telnono.motoristphoenix.ui.mobilepayment.settings.loyalty.provider;

/**
 * Where the change-loyalty-account screen reads the loyalty card id to put on the payments account,
 * per loyalty programme.
 */
public interface LoyaltyIdProvider {

    /** Reads the signed-in loyalty card again (force: even when one was read before). */
    void load(boolean force);

    /** @return the card id last read, or null without a signed-in loyalty card. */
    String getLoyaltyId();
}
