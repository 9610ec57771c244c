package com.telnono.motoristphoenix.model.loyalty.smiles;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Smiles offer model.
 */
public class SmilesOffer {

    protected static final String TRUE = "true";
    @SerializedName("OfferValidFrom")
    protected Date offerValidFrom;
    @SerializedName("OfferValidTo")
    protected Date offerValidTo;
    @SerializedName("Gift")
    protected List<SmilesGift> gifts;
    @SerializedName("OfferNr")
    protected String offerNr;
    @SerializedName("Activated")
    protected String activated;
    @SerializedName("OfferUsed")
    protected String offerUsed;

    /**
     * Case-insensitive; null counts as false.
     */
    private boolean isTrue(String value) {
        return value != null && TRUE.equalsIgnoreCase(value);
    }

    /**
     * Get the gifts.
     *
     * @return Gets the list of gifts.
     */
    public List<SmilesGift> getGifts() {
        return gifts;
    }

    /**
     * Get the offer number.
     *
     * @return Gets the offer number.
     */
    public String getOfferNr() {
        return offerNr;
    }

    /**
     * Get offer used flag.
     *
     * @return Gets offer used.
     */
    public String getOfferUsed() {
        return offerUsed;
    }

    /**
     * Get the offer valid from.
     *
     * @return Gets the valid from date.
     */
    public Date getOfferValidFrom() {
        return offerValidFrom;
    }

    /**
     * Get the offer valid to.
     *
     * @return Gets the valid to.
     */
    public Date getOfferValidTo() {
        return offerValidTo;
    }

    public boolean isClaimed() {
        // An offer must be activated to be either claimed or redeemed; offerUsed tells them apart.
        return (isTrue(activated)) && !(isTrue(offerUsed));
    }

    public boolean isRedeemed() {
        return (isTrue(activated)) && (isTrue(offerUsed));
    }
}
