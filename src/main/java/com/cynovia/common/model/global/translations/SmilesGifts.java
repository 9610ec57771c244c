package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Gift list strings: one description per gift state (redeemed, claimed, available, unavailable)
 * plus empty-list texts.
 */
public class SmilesGifts {

    @JsonName("screen_title")
    public String screenTitle;

    @JsonName("status_redeemed")
    public String statusRedeemed;

    @JsonName("status_no_activated")
    public String statusNoActivated;

    @JsonName("end_date")
    public String endDate;

    @JsonName("description_redeemed")
    public String descriptionRedeemed;

    @JsonName("description_claimed")
    public String descriptionClaimed;

    @JsonName("description_available")
    public String descriptionAvailable;

    @JsonName("empty_gift_title")
    public String emptyGiftTitle;

    @JsonName("empty_gift_subtitle")
    public String emptyGiftSubtitle;

    @JsonName("description_unavailable")
    public String descriptionUnavailable;

    @JsonName("accept_personalized_offers_title")
    public String acceptPersonalizedOffersTitle;

    @JsonName("accept_personalized_offers_subtitle")
    public String acceptPersonalizedOffersSubtitle;
}
