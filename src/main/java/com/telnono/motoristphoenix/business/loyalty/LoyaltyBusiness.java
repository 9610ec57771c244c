package com.telnono.motoristphoenix.business.loyalty;

/**
 * Whether the payments account has a loyalty card linked, as the wallet user last read said.
 */
public final class LoyaltyBusiness {

    private static boolean loyaltyLinked;

    private LoyaltyBusiness() {
    }

    public static void markLoyaltyLinked() {
        loyaltyLinked = true;
    }

    public static void markLoyaltyNotLinked() {
        loyaltyLinked = false;
    }
}
