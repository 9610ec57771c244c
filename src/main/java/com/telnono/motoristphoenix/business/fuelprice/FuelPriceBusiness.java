package com.telnono.motoristphoenix.business.fuelprice;

import com.telnono.motoristphoenix.model.frnv2.FuelRewardOffer;

/**
 * The fuel reward the user has earned for the next fill-up (the reward amount of the current
 * fuel rewards offer), shown on the payment screens next to the price per gallon.
 */
public final class FuelPriceBusiness {

    private static FuelRewardOffer currentOffer;

    private FuelPriceBusiness() {
    }

    public static void setRewardOffer(FuelRewardOffer offer) {
        currentOffer = offer;
    }

    /** @return the reward amount of the current offer, or "0" without one. */
    public static String getRewardValue() {
        if (currentOffer == null || currentOffer.getRewardAmount() == null || currentOffer.getRewardAmount().isEmpty()) {
            return "0";
        }
        return currentOffer.getRewardAmount();
    }
}
