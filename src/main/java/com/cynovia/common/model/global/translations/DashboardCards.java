package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Text strings for every dashboard card type, bound by JSON key. Most cards have title, loading,
 * empty and action strings, and some also have logged-in and logged-out forms.
 */
public final class DashboardCards {
    @JsonName("title_card_payments")
    public String titleCardPayments;
    @JsonName("subtitle_card_payments_logged_in")
    public String subtitleCardPaymentsLoggedIn;
    @JsonName("subtitle_card_payments_logged_out")
    public String subtitleCardPaymentsLoggedOut;
    @JsonName("subtitle_card_payments_no_purchases")
    public String subtitleCardPaymentsNoPurchases;
    @JsonName("title_card_my_offer")
    public String titleCardMyOffer;
    /**
     * The key "myoffers_activated" does not follow the field name or the card's other keys; the
     * annotation has to keep this exact key.
     */
    @JsonName("myoffers_activated")
    public String textCardMyOffersActivated;
    @JsonName("text_card_my_offers_loading")
    public String textCardMyOffersLoading;
    @JsonName("text_card_my_offers_no_offers")
    public String textCardMyOffersNoOffers;
    @JsonName("text_card_my_offers_view_offers")
    public String textCardMyOffersViewOffers;
    @JsonName("title_card_news_products")
    public String titleCardNewsProducts;
    @JsonName("text_card_news_products_loading")
    public String textCardNewsProductsLoading;
    @JsonName("text_card_news_products_no_offers")
    public String textCardNewsProductsNoOffers;
    @JsonName("text_card_news_products_view_articles")
    public String textCardNewsProductsViewArticles;
    @JsonName("title_card_lion")
    public String titleCardLion;
    @JsonName("subtitle_card_lion")
    public String subtitleCardLion;
    @JsonName("title_card_lion_logout")
    public String titleCardLionLogout;
    @JsonName("subtitle_card_lion_logout")
    public String subtitleCardLionLogout;
    @JsonName("title_card_badges")
    public String titleCardBadges;
    @JsonName("subtitle_card_badges")
    public String subtitleCardBadges;
    @JsonName("subtitle_card_badges_loading")
    public String subtitleCardBadgesLoading;
    /**
     * A separate key for when no badges have been won, so the card can show text other than the
     * normal count subtitle.
     */
    @JsonName("subtitle_card_badges_zero_won")
    public String subtitleCardBadgesZeroWon;
    @JsonName("title_card_station_locator")
    public String titleCardRalveTor;
    @JsonName("text_card_station_locator_loading")
    public String textCardRalveTorLoading;
    @JsonName("text_card_station_locator_distance")
    public String textCardRalveTorDistance;
    @JsonName("text_card_station_locator_no_stations")
    public String textCardRalveTorNoStations;
    /**
     * The station locator card has a distinct alert for when location services are off, apart from
     * its no-stations text.
     */
    @JsonName("alert_card_station_locator_no_location_services")
    public String alertCardRalveTorNoLocationServices;
    /**
     * The "melveto" keys must keep this exact spelling to match the source JSON.
     */
    @JsonName("text_card_melveto")
    public String textCardMelveto;
    @JsonName("text_card_melveto_loading")
    public String textCardMelvetoLoading;
    @JsonName("text_card_melveto_join_now")
    public String textCardMelvetoJoinNow;
    @JsonName("title_card_tell_shell")
    public String titleCardTellShell;
    @JsonName("subtitle_card_tell_shell")
    public String subtitleCardTellShell;
    @JsonName("text_card_tell_shell_image")
    public String textCardTellShellImage;
    @JsonName("app_title")
    public String appTitle;
    @JsonName("text_card_quaker")
    public String textCardQuaker;
    @JsonName("text_card_pennzoil")
    public String textCardPennzoil;
    @JsonName("text_card_check_back")
    public String textCardCheckBack;
    @JsonName("title_card_melveto")
    public String titleCardMelveto;
    @JsonName("text_card_melveto_join_now_info")
    public String textCardMelvetoJoinNowInfo;
    @JsonName("title_card_melveto_join_now")
    public String titleCardMelvetoJoinNow;
    @JsonName("subtitle_card_melveto")
    public String subtitleCardMelveto;
    @JsonName("subtitle_card_melveto_installed")
    public String subtitleCardMelvetoInstalled;
    @JsonName("expired_offer")
    public String expiredOffer;
    @JsonName("alert_dashboard_offer")
    public String alertDashboardOffer;
    @JsonName("icon_active")
    public String iconActive;
    @JsonName("alert_mpp_disabled")
    public String alertMppDisabled;
    @JsonName("alert_mpp_disabled_ok")
    public String alertMppDisabledOk;
    @JsonName("text_card_add_one_now")
    public String textCardAddOneNow;
    @JsonName("text_card_motorist_no_vehicles")
    public String textCardMotoristNoVehicles;
    /**
     * Singular and plural forms for stored vehicles, chosen by the caller from the count.
     */
    @JsonName("text_card_motorist_stored_vehicle")
    public String textCardMotoristStoredVehicle;
    @JsonName("text_card_motorist_stored_vehicles")
    public String textCardMotoristStoredVehicles;
    /**
     * Prompt and alert forms of the no-internet message are separate keys.
     */
    @JsonName("prompt_no_internet")
    public String promptNoInternet;
    @JsonName("alert_no_internet")
    public String alertNoInternet;
}
