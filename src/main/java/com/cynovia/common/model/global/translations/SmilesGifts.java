/*
 * Strings for a gift list screen: a title, status labels, per-state descriptions, the empty-list
 * texts and a prompt to accept personalized offers. Gson fills each field from its annotated key,
 * and keys absent from the JSON stay null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SmilesGifts {

    @SerializedName("screen_title")
    public String screenTitle;

    /**
     * The status and description strings cover the redeemed, claimed, available, unavailable and
     * not-activated states. Each is a separate key, and choosing which one to show happens outside
     * this class.
     */
    @SerializedName("status_redeemed")
    public String statusRedeemed;

    @SerializedName("status_no_activated")
    public String statusNoActivated;

    /**
     * The same key is read by SmilesGiftDetail, but each class is filled from its own JSON object,
     * so the values can differ.
     */
    @SerializedName("end_date")
    public String endDate;

    @SerializedName("description_redeemed")
    public String descriptionRedeemed;

    @SerializedName("description_claimed")
    public String descriptionClaimed;

    @SerializedName("description_available")
    public String descriptionAvailable;

    @SerializedName("empty_gift_title")
    public String emptyGiftTitle;

    @SerializedName("empty_gift_subtitle")
    public String emptyGiftSubtitle;

    @SerializedName("description_unavailable")
    public String descriptionUnavailable;

    @SerializedName("accept_personalized_offers_title")
    public String acceptPersonalizedOffersTitle;

    @SerializedName("accept_personalized_offers_subtitle")
    public String acceptPersonalizedOffersSubtitle;
}
