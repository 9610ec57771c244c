package com.telnono.motoristphoenix.ui.loyalty;

import com.google.gson.annotations.SerializedName;

/**
 * Shop offer detail
 */

public class ShopOfferDetail {

    /**
     * Participating stations text.
     */
    @SerializedName("participating_stations")
    public String participatingStations;

    /**
     * Activate reward
     */
    @SerializedName("activate_reward")
    public String activateReward;

    /**
     * Long offer expired text.
     */
    @SerializedName("offer_expired_long")
    public String offerExpiredLong;

    /**
     * Something went wrong error message.
     */
    @SerializedName("something_wrong_error")
    public String somethingWrongError;


    /**
     * Barcode description image
     */
    @SerializedName("barcode_description_image")
    public String barcodeDescriptionImage;

    /**
     * Barcode description code
     */
    @SerializedName("barcode_description_code")
    public String barcodeDescriptionCode;

    /**
     * Activation dialog title
     */
    @SerializedName("activation_dialog_title")
    public String activationDialogTitle;

    /**
     * Activation dialog text
     */
    @SerializedName("activation_dialog_text")
    public String activationDialogText;

    /**
     * Expired dialog text
     */
    @SerializedName("offer_expired_subtitle")
    public String offerExpiredDialogText;

    /**
     * Expiration text.
     */
    @SerializedName("offer_expired")
    public String offerExpired;

    /**
     * Valid until text.
     */
    @SerializedName("valid_until")
    public String validUntil;

    /**
     * Offer expires in text
     */
    @SerializedName("offer_expires_in")
    public String offerExpiresIn;

    /**
     * Days text
     */
    @SerializedName("days")
    public String days;

    /**
     * Hours text
     */
    @SerializedName("hours")
    public String hours;

    /**
     * Minutes text
     */
    @SerializedName("minutes")
    public String minutes;

    /**
     * Seconds text
     */
    @SerializedName("seconds")
    public String seconds;

    /**
     * Redeem your offer text
     */
    @SerializedName("redeem_your_offer")
    public String redeemYourOffer;

}
