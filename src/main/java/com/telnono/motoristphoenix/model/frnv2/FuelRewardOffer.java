package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Offer object returned from the service call
 *
 */
@SuppressWarnings("unused")
public class FuelRewardOffer implements Serializable {

    /**
     * Amounts arrive as strings and are parsed on read; a non-numeric value throws
     * NumberFormatException.
     */
    @SerializedName("curPurchaseBal")
    private String currentPurchaseBalance;

    @SerializedName("offerEndDate")
    private String endDate;

    @SerializedName("offerEarned")
    private String offerEarned;

    /**
     * Primitive long, so a missing JSON value leaves 0.
     */
    @SerializedName("offerId")
    private long offerId;

    @SerializedName("offerRequirement")
    private String offerRequirement;

    @SerializedName("purchaseBalExpDate")
    private String purchaseBalExpDate;

    @SerializedName("retailerId")
    private String retailerId;

    @SerializedName("retailerName")
    private String retailerName;

    @SerializedName("rewardAmount")
    private String rewardAmount;

    @SerializedName("offerStartDate")
    private String startDate;

    /**
     * Current purchase balance; when it is zero and the offer was earned, the offer requirement is returned instead.
     *
     * @return The purchase balance needed to apply to the fuel reward program.
     */
    public float getCurrentPurchaseBalance() {
        // Missing balance reads as 0 without consulting the offer state.
        if (currentPurchaseBalance == null) {
            return 0;
        }
        // A zero balance on an earned offer reports the full requirement, so progress shows
        // complete; e.g. balance "0", earned "Y", requirement "50" gives 50.0.
        if (Float.valueOf(currentPurchaseBalance) == 0) {
            // offerEarned must be non-null here, or this throws NullPointerException; only an
            // exact "Y" counts as earned.
            if (offerEarned.equals("Y")) {
                // Requires offerRequirement to be a parseable number.
                return Float.valueOf(offerRequirement);
            } else {
                return 0;
            }
        } else {
            return Float.valueOf(currentPurchaseBalance);
        }
    }

    /**
     * Get the date that the offer ends.
     *
     * @return The date
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Determines if this offer was earned already or not.
     *
     * @return True 'Y' false 'N'
     */
    public String getOfferEarned() {
        return offerEarned;
    }

    /**
     * Gets the id associated with this offer.
     *
     * @return The offer id
     */
    public long getOfferId() {
        return offerId;
    }

    /**
     * The amount of money that needs to be applied in order to apply to the rewards program.
     *
     * @return The amount of money needed
     */
    public int getOfferRequirement() {
        // Fraction is dropped by the cast; "49.9" gives 49. A null requirement throws
        // NullPointerException.
        return (int) Float.parseFloat(offerRequirement);
    }

    /**
     * The expiration date for the purchase balance required.
     *
     * @return The date
     */
    public String getPurchaseBalExpDate() {
        return purchaseBalExpDate;
    }

    /**
     * The retailer id of the offer.
     *
     * @return The retailer id
     */
    public String getRetailerId() {
        return retailerId;
    }

    /**
     * The name of the retailer.
     *
     * @return The name of the retailer.
     */
    public String getRetailerName() {
        return retailerName;
    }

    /**
     * The amount of fuel points this offer is worth.
     *
     * @return The amount of fuel points it is worth.
     */
    public String getRewardAmount() {
        return rewardAmount;
    }

    /**
     * Get the date that the offer begins.
     *
     * @return The Date
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * See {@link #getCurrentPurchaseBalance()}
     *
     * @param currentPurchaseBalance The current purchase balance for the member
     */
    public void setCurrentPurchaseBalance(final String currentPurchaseBalance) {
        this.currentPurchaseBalance = currentPurchaseBalance;
    }

    /**
     * See {@link #getEndDate()}
     *
     * @param endDate The end date for this offer.
     */
    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    /**
     * See {@link #getOfferEarned()}
     *
     * @param offerEarned True false implementation
     */
    public void setOfferEarned(final String offerEarned) {
        this.offerEarned = offerEarned;
    }

    /**
     * See {@link #getOfferId()}
     *
     * @param offerId The id for this offer
     */
    public void setOfferId(final long offerId) {
        this.offerId = offerId;
    }

    /**
     * See {@link #getOfferRequirement()}
     *
     * @param offerRequirement The amount required for this offer.
     */
    public void setOfferRequirement(final String offerRequirement) {
        this.offerRequirement = offerRequirement;
    }

    /**
     * See {@link #getPurchaseBalExpDate()}
     *
     * @param purchaseBalExpDate The expiration date for the purchase balance
     */
    public void setPurchaseBalExpDate(final String purchaseBalExpDate) {
        this.purchaseBalExpDate = purchaseBalExpDate;
    }

    /**
     * See {@link #getRetailerId()}
     *
     * @param retailerId The id for the retailer
     */
    public void setRetailerId(final String retailerId) {
        this.retailerId = retailerId;
    }

    /**
     * See {@link #getRetailerName()}
     *
     * @param retailerName The name for the retailer
     */
    public void setRetailerName(final String retailerName) {
        this.retailerName = retailerName;
    }

    /**
     * See {@link #getRewardAmount()}
     *
     * @param rewardAmount The fuel reward given for this amount
     */
    public void setRewardAmount(final String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    /**
     * See {@link #getStartDate()}
     *
     * @param startDate The date that this offer starts
     */
    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }
}
