/*
 * Gathers the offers list screen's strings, filled by Gson from one JSON object where each field
 * takes the value of its annotated key. Several Java names differ from their keys, such as
 * obveNexOptIn for shop_offers_opt_in and html5TabTitle for tab_html5_container, so any search for
 * a key must use the annotation string. Renaming a field does not affect parsing, but editing an
 * annotation string changes which JSON key is read.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class MyOffersList {

    /**
     * Bound to alert_message_no_acceptance_shop_offers, not to a key that contains the field's own
     * name.
     */
    @SerializedName("alert_message_no_acceptance_shop_offers")
    public String alertMessageNoAcceptanceObveNex;

    @SerializedName("alert_button_ok")
    public String alertButtonOk;

    @SerializedName("alert_text_expiry_notice")
    public String alertTextExpiryNotice;

    @SerializedName("alert_button_sign_in")
    public String alertButtonSignIn;

    @SerializedName("alert_button_cancel")
    public String alertButtonCancel;

    @SerializedName("alert_title_sign_in")
    public String alertTitleSignIn;

    @SerializedName("alert_title_type_notice")
    public String alertTitleTypeNotice;

    /**
     * Day, hour and minute each come as a singular and a plural key, but seconds has only a plural
     * key, so a count of 1 second has no singular string here.
     */
    @SerializedName("burn_down_text_day")
    public String burnDownTextDay;

    @SerializedName("burn_down_text_days")
    public String burnDownTextDays;

    @SerializedName("burn_down_text_hour")
    public String burnDownTextHour;

    @SerializedName("burn_down_text_hours")
    public String burnDownTextHours;

    @SerializedName("burn_down_text_minute")
    public String burnDownTextMinute;

    @SerializedName("burn_down_text_minutes")
    public String burnDownTextMinutes;

    @SerializedName("burn_down_text_seconds")
    public String burnDownTextSeconds;

    @SerializedName("shop_offers_opt_in")
    public String obveNexOptIn;

    @SerializedName("message_activate_offers_loyalty_subtitle")
    public String messageActivateOffersLoyaltySubtitle;

    @SerializedName("message_activate_offers_all_subtitle")
    public String messageActivateOffersAllSubtitle;

    @SerializedName("no_offers_available")
    public String noOffersAvailable;

    @SerializedName("tab_all_offers")
    public String tabAllOffers;

    @SerializedName("text_activate_now")
    public String textActivateNow;

    @SerializedName("tab_loyalty")
    public String tabLoyalty;

    /**
     * The words in the field name and the key run in opposite order: expiredOffer reads
     * offer_expired.
     */
    @SerializedName("offer_expired")
    public String expiredOffer;

    @SerializedName("redeem_your_offer")
    public String redeemYourOffer;

    @SerializedName("tab_shop_offers")
    public String tabObveNex;

    @SerializedName("message_activate_offers_shop_offers_subtitle")
    public String messageActivateOffersObveNexSubtitle;

    @SerializedName("message_activate_offers_title")
    public String messageActivateOffersTitle;

    @SerializedName("flash_no_connection")
    public String flashNoConnection;

    @SerializedName("error_login_text")
    public String errorLoginText;

    @SerializedName("error_login_title")
    public String errorLoginTitle;

    @SerializedName("tab_html5_container")
    public String html5TabTitle;

    @SerializedName("title_my_offers")
    public String titleMyOffers;

    @SerializedName("valid_until")
    public String validUntil;
}
