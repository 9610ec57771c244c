package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds loyalty card and menu strings, read from the JSON by key.
 */
public class LoyaltyOverview {
    @JsonName("card_front_title")
    public String cardFrontTitle;

    @JsonName("card_front_subtitle")
    public String cardFrontSubtitle;

    @JsonName("card_back_title")
    public String cardBackTitle;

    @JsonName("card_back_subtitle")
    public String cardBackSubtitle;

    @JsonName("cash_for_points_title")
    public String cashForPointsTitle;

    @JsonName("cash_for_points_subtitle")
    public String cashForPointsSubtitle;

    @JsonName("transactions_title")
    public String transactionsTitle;

    /**
     * The key is "offers_header" while the field is named offersTitle; the JSON key decides the
     * mapping.
     */
    @JsonName("offers_header")
    public String offersTitle;

    @JsonName("loyalty_offer_subtitle")
    public String loyaltyOfferSubtitle;

    @JsonName("offers_empty_title")
    public String offersEmptyTitle;

    @JsonName("offers_empty_subtitle")
    public String offersEmptySubtitle;

    @JsonName("no_offers_title")
    public String noOffersTitle;

    @JsonName("no_offers_text")
    public String noOffersText;

    @JsonName("transactions_subtitle")
    public String transactionsSubtitle;

    /**
     * Used in place of transactionsSubtitle when there are no transactions.
     */
    @JsonName("transactions_subtitle_none")
    public String transactionsSubtitleNone;

    @JsonName("menu_item_help")
    public String menuItemHelp;

    @JsonName("tell_shell")
    public String tellShell;

    /**
     * The key is "menu_item_messages" while the field is named messagesTitle.
     */
    @JsonName("menu_item_messages")
    public String messagesTitle;

    @JsonName("menu_item_change_personal_details")
    public String menuItemChangePersonalDetails;

    @JsonName("menu_item_change_password")
    public String menuItemChangePassword;

    @JsonName("menu_item_logout")
    public String menuItemLogout;

    @JsonName("menu_item_about")
    public String menuItemAbout;

    @JsonName("card_barcode_error")
    public String cardBarcodeError;
}
