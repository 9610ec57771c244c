package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the texts for the offers list. Field names follow their JSON keys except where noted, so
 * look up a text by its key string.
 */
public final class MyOffersList {

    @JsonName("alert_message_no_acceptance_shop_offers")
    public String alertMessageNoAcceptanceObveNex;

    @JsonName("alert_button_ok")
    public String alertButtonOk;

    @JsonName("alert_text_expiry_notice")
    public String alertTextExpiryNotice;

    @JsonName("alert_button_sign_in")
    public String alertButtonSignIn;

    @JsonName("alert_button_cancel")
    public String alertButtonCancel;

    @JsonName("alert_title_sign_in")
    public String alertTitleSignIn;

    @JsonName("alert_title_type_notice")
    public String alertTitleTypeNotice;

    /**
     * Burn-down units come in singular and plural pairs for day, hour and minute, but seconds has
     * only a plural form.
     */
    @JsonName("burn_down_text_day")
    public String burnDownTextDay;

    @JsonName("burn_down_text_days")
    public String burnDownTextDays;

    @JsonName("burn_down_text_hour")
    public String burnDownTextHour;

    @JsonName("burn_down_text_hours")
    public String burnDownTextHours;

    @JsonName("burn_down_text_minute")
    public String burnDownTextMinute;

    @JsonName("burn_down_text_minutes")
    public String burnDownTextMinutes;

    @JsonName("burn_down_text_seconds")
    public String burnDownTextSeconds;

    @JsonName("shop_offers_opt_in")
    public String obveNexOptIn;

    /**
     * The subtitles for activating offers differ per tab: loyalty, all offers and shop offers. The
     * shared title is in messageActivateOffersTitle.
     */
    @JsonName("message_activate_offers_loyalty_subtitle")
    public String messageActivateOffersLoyaltySubtitle;

    @JsonName("message_activate_offers_all_subtitle")
    public String messageActivateOffersAllSubtitle;

    @JsonName("no_offers_available")
    public String noOffersAvailable;

    @JsonName("tab_all_offers")
    public String tabAllOffers;

    @JsonName("text_activate_now")
    public String textActivateNow;

    @JsonName("tab_loyalty")
    public String tabLoyalty;

    /**
     * The field name reverses the key order; the JSON key is "offer_expired".
     */
    @JsonName("offer_expired")
    public String expiredOffer;

    @JsonName("redeem_your_offer")
    public String redeemYourOffer;

    @JsonName("tab_shop_offers")
    public String tabObveNex;

    @JsonName("message_activate_offers_shop_offers_subtitle")
    public String messageActivateOffersObveNexSubtitle;

    @JsonName("message_activate_offers_title")
    public String messageActivateOffersTitle;

    @JsonName("flash_no_connection")
    public String flashNoConnection;

    @JsonName("error_login_text")
    public String errorLoginText;

    @JsonName("error_login_title")
    public String errorLoginTitle;

    /**
     * The key is "tab_html5_container"; the field name describes how the text is used, as a tab
     * title.
     */
    @JsonName("tab_html5_container")
    public String html5TabTitle;

    @JsonName("title_my_offers")
    public String titleMyOffers;

    @JsonName("valid_until")
    public String validUntil;
}
