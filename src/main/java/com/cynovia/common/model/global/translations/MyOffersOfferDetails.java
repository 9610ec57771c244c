/*
 * Holds the strings for one offer's detail view, mapped by Gson from their JSON keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class MyOffersOfferDetails {

    @SerializedName("button_participating_station")
    public String buttonParticipatingStation;

    @SerializedName("text_offer_code")
    public String textOfferCode;

    @SerializedName("text_offer_activation_failed")
    public String textOfferActivationFailed;

    @SerializedName("text_activate_now")
    public String textActivateNow;

    @SerializedName("text_expired")
    public String textExpired;

    @SerializedName("text_redeemed")
    public String textRedeemed;

    @SerializedName("text_redeemed_date")
    public String textRedeemedDate;

    /**
     * alert_button_ok also appears in MyOffersList. The two are separate fields, each read from
     * whichever JSON object its class is bound to, and Gson only rejects a key that appears twice
     * within one class.
     */
    @SerializedName("alert_button_ok")
    public String alertButtonOk;

    @SerializedName("text_valid_until")
    public String textValidUntil;

    @SerializedName("title_offer_details")
    public String titleOfferDetails;
}
