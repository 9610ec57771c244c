package com.telnono.motoristphoenix.service.loyalty.acceptpromo;

import com.google.gson.annotations.SerializedName;

public class LoyaltyAcceptPromoParam
{

    @SerializedName("activated")
    private ActivateParams activateParams = new ActivateParams();

    /**
     * Transient, so it is used to build the URL and is never written into the JSON body.
     */
    private transient String offerId;

    private transient String promoCode;

    /**
     * The member's card the promotion is accepted for.
     */
    @SerializedName("card_id")
    private String cardId;

    public final String getCardId()
    {
        return cardId;
    }

    public final void setCardId(String cardId)
    {
        this.cardId = cardId;
    }

    /**
     * Constructor.
     */
    public LoyaltyAcceptPromoParam()
    {
        // Every instance is stamped with the "motorist" application name.
        activateParams.application = "motorist";
    }

    /**
     * Getter for the acceptDate.
     */
    public final String getAcceptDate()
    {
        return activateParams.acceptDate;
    }

    /**
     * Getter for the offerId.
     */
    public final String getOfferId()
    {
        return offerId;
    }

    /**
     * Getter for the promoCode.
     */
    public final String getPromoCode()
    {
        return promoCode;
    }

    /**
     * Setter for the acceptDate.
     *
     * @param acceptDate
     *         The accept date.
     */
    public final void setAcceptDate(String acceptDate)
    {
        activateParams.acceptDate = acceptDate;
    }

    /**
     * Setter for the offerId.
     *
     * @param offerId
     *         The offer id.
     */
    public final void setOfferId(String offerId)
    {
        this.offerId = offerId;
    }

    public final void setCountryCode(String countryCode)
    {
        this.activateParams.countryCode = countryCode;
    }

    /**
     * Setter for the promoCode.
     *
     * @param promoCode
     *         The promo code.
     */
    public final void setPromoCode(String promoCode)
    {
        this.promoCode = promoCode;
    }

    /**
     * Set digital targeting channel.
     */
    public final void setDigitalTargetingChannel()
    {
        // Once this is called the channel is 1; until then the int keeps its default of 0.
        activateParams.targetingChannel = 1;
    }

    /**
     * Inner class nested under "activated" in the request body.
     */
    public class ActivateParams
    {
        @SerializedName("application")
        String application;
        @SerializedName("accept_date")
        String acceptDate;
        @SerializedName("targeting_channel")
        int targetingChannel;
        @SerializedName("country_code")
        String countryCode;
    }
}
