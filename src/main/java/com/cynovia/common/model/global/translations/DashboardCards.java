/*
 * Holds the localized strings for the dashboard cards, bound by Gson from the annotated keys. They
 * cover payments, offers, news, lion, badges, a station locator, further named cards, alerts and
 * no-internet texts. Several cards keep separate keys for loading, empty and populated states, and
 * no field is derived from another. Every field is a public String left null when its key is
 * absent, and renaming a field does not change which key it reads.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class DashboardCards {
    @SerializedName("title_card_payments")
    public String titleCardPayments;
    /**
     * The payments subtitle varies by logged-in, logged-out and no-purchase state, each with its
     * own key.
     */
    @SerializedName("subtitle_card_payments_logged_in")
    public String subtitleCardPaymentsLoggedIn;
    @SerializedName("subtitle_card_payments_logged_out")
    public String subtitleCardPaymentsLoggedOut;
    @SerializedName("subtitle_card_payments_no_purchases")
    public String subtitleCardPaymentsNoPurchases;
    @SerializedName("title_card_my_offer")
    public String titleCardMyOffer;
    /**
     * The key myoffers_activated lacks the text_card_ prefix of its neighbours even though its
     * field has one, so match on the key and not the field.
     */
    @SerializedName("myoffers_activated")
    public String textCardMyOffersActivated;
    @SerializedName("text_card_my_offers_loading")
    public String textCardMyOffersLoading;
    @SerializedName("text_card_my_offers_no_offers")
    public String textCardMyOffersNoOffers;
    @SerializedName("text_card_my_offers_view_offers")
    public String textCardMyOffersViewOffers;
    @SerializedName("title_card_news_products")
    public String titleCardNewsProducts;
    @SerializedName("text_card_news_products_loading")
    public String textCardNewsProductsLoading;
    @SerializedName("text_card_news_products_no_offers")
    public String textCardNewsProductsNoOffers;
    @SerializedName("text_card_news_products_view_articles")
    public String textCardNewsProductsViewArticles;
    @SerializedName("title_card_lion")
    public String titleCardLion;
    @SerializedName("subtitle_card_lion")
    public String subtitleCardLion;
    /**
     * The logout variants of the lion title and subtitle are separate keys from the logged-in
     * ones.
     */
    @SerializedName("title_card_lion_logout")
    public String titleCardLionLogout;
    @SerializedName("subtitle_card_lion_logout")
    public String subtitleCardLionLogout;
    @SerializedName("title_card_badges")
    public String titleCardBadges;
    @SerializedName("subtitle_card_badges")
    public String subtitleCardBadges;
    @SerializedName("subtitle_card_badges_loading")
    public String subtitleCardBadgesLoading;
    /**
     * The subtitle_card_badges_zero_won key is separate from the general subtitle, giving the
     * zero-won case its own text.
     */
    @SerializedName("subtitle_card_badges_zero_won")
    public String subtitleCardBadgesZeroWon;
    /**
     * The station_locator keys bind to fields named titleCardRalveTor and its siblings, so search
     * by key when tracing JSON.
     */
    @SerializedName("title_card_station_locator")
    public String titleCardRalveTor;
    @SerializedName("text_card_station_locator_loading")
    public String textCardRalveTorLoading;
    @SerializedName("text_card_station_locator_distance")
    public String textCardRalveTorDistance;
    @SerializedName("text_card_station_locator_no_stations")
    public String textCardRalveTorNoStations;
    @SerializedName("alert_card_station_locator_no_location_services")
    public String alertCardRalveTorNoLocationServices;
    /**
     * The "melveto" keys must keep this exact spelling to match the source JSON.
     */
    @SerializedName("text_card_melveto")
    public String textCardMelveto;
    @SerializedName("text_card_melveto_loading")
    public String textCardMelvetoLoading;
    @SerializedName("text_card_melveto_join_now")
    public String textCardMelvetoJoinNow;
    @SerializedName("title_card_tell_shell")
    public String titleCardTellShell;
    @SerializedName("subtitle_card_tell_shell")
    public String subtitleCardTellShell;
    @SerializedName("text_card_tell_shell_image")
    public String textCardTellShellImage;
    @SerializedName("app_title")
    public String appTitle;
    @SerializedName("text_card_quaker")
    public String textCardQuaker;
    @SerializedName("text_card_pennzoil")
    public String textCardPennzoil;
    @SerializedName("text_card_check_back")
    public String textCardCheckBack;
    /**
     * The title_card_melveto and join-now keys are declared apart from the first melveto group but
     * map the same way, since Gson binds by key name and not by declaration order.
     */
    @SerializedName("title_card_melveto")
    public String titleCardMelveto;
    @SerializedName("text_card_melveto_join_now_info")
    public String textCardMelvetoJoinNowInfo;
    @SerializedName("title_card_melveto_join_now")
    public String titleCardMelvetoJoinNow;
    @SerializedName("subtitle_card_melveto")
    public String subtitleCardMelveto;
    @SerializedName("subtitle_card_melveto_installed")
    public String subtitleCardMelvetoInstalled;
    /**
     * The offer expiry, active icon and MPP-disabled alert keys follow, and the disabled alert has
     * its own ok label key.
     */
    @SerializedName("expired_offer")
    public String expiredOffer;
    @SerializedName("alert_dashboard_offer")
    public String alertDashboardOffer;
    @SerializedName("icon_active")
    public String iconActive;
    @SerializedName("alert_mpp_disabled")
    public String alertMppDisabled;
    @SerializedName("alert_mpp_disabled_ok")
    public String alertMppDisabledOk;
    @SerializedName("text_card_add_one_now")
    public String textCardAddOneNow;
    @SerializedName("text_card_motorist_no_vehicles")
    public String textCardMotoristNoVehicles;
    /**
     * The singular and plural stored-vehicle texts are separate keys, with a third key for no
     * vehicles, and choosing among them is not done here.
     */
    @SerializedName("text_card_motorist_stored_vehicle")
    public String textCardMotoristStoredVehicle;
    @SerializedName("text_card_motorist_stored_vehicles")
    public String textCardMotoristStoredVehicles;
    /**
     * The prompt_no_internet and alert_no_internet keys are distinct, so each needs its own JSON
     * value.
     */
    @SerializedName("prompt_no_internet")
    public String promptNoInternet;
    @SerializedName("alert_no_internet")
    public String alertNoInternet;
}
