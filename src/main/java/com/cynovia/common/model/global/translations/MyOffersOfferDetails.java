package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the texts for a single offer's detail screen.
 */
public final class MyOffersOfferDetails {

    @JsonName("button_participating_station")
    public String buttonParticipatingStation;

    @JsonName("text_offer_code")
    public String textOfferCode;

    @JsonName("text_offer_activation_failed")
    public String textOfferActivationFailed;

    /**
     * This uses the same key as the field in MyOffersList, but it is read into this class
     * separately.
     */
    @JsonName("text_activate_now")
    public String textActivateNow;

    @JsonName("text_expired")
    public String textExpired;

    @JsonName("text_redeemed")
    public String textRedeemed;

    /**
     * This text and textRedeemed are separate entries under different keys.
     */
    @JsonName("text_redeemed_date")
    public String textRedeemedDate;

    @JsonName("alert_button_ok")
    public String alertButtonOk;

    @JsonName("text_valid_until")
    public String textValidUntil;

    @JsonName("title_offer_details")
    public String titleOfferDetails;
}
