package com.telnono.motoristphoenix.ui.loyalty;

import a6.b_2;

/**
 * Shop offer detail
 */

public class ShopOfferDetail {

    /**
     * Participating stations text.
     */
    @b_2("participating_stations")
    public String participatingStations;

    /**
     * Activate reward
     */
    @b_2("activate_reward")
    public String activateReward;

    /**
     * Long offer expired text.
     */
    @b_2("offer_expired_long")
    public String offerExpiredLong;

    /**
     * Something went wrong error message.
     */
    @b_2("something_wrong_error")
    public String somethingWrongError;


    /**
     * Barcode description image
     */
    @b_2("barcode_description_image")
    public String barcodeDescriptionImage;

    /**
     * Barcode description code
     */
    @b_2("barcode_description_code")
    public String barcodeDescriptionCode;

    /**
     * Activation dialog title
     */
    @b_2("activation_dialog_title")
    public String activationDialogTitle;

    /**
     * Activation dialog text
     */
    @b_2("activation_dialog_text")
    public String activationDialogText;

    /**
     * Expired dialog text
     */
    @b_2("offer_expired_subtitle")
    public String offerExpiredDialogText;

    /**
     * Expiration text.
     */
    @b_2("offer_expired")
    public String offerExpired;

    /**
     * Valid until text.
     */
    @b_2("valid_until")
    public String validUntil;

    /**
     * Offer expires in text
     */
    @b_2("offer_expires_in")
    public String offerExpiresIn;

    /**
     * Days text
     */
    @b_2("days")
    public String days;

    /**
     * Hours text
     */
    @b_2("hours")
    public String hours;

    /**
     * Minutes text
     */
    @b_2("minutes")
    public String minutes;

    /**
     * Seconds text
     */
    @b_2("seconds")
    public String seconds;

    /**
     * Redeem your offer text
     */
    @b_2("redeem_your_offer")
    public String redeemYourOffer;

}
