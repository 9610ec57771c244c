/*
 * Loyalty overview text read by Gson into public String fields by their @SerializedName keys. It
 * covers the card faces, offers, transactions and menu entries, and any field whose key is absent
 * stays null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyOverview {
    @SerializedName("card_front_title")
    public String cardFrontTitle;

    @SerializedName("card_front_subtitle")
    public String cardFrontSubtitle;

    @SerializedName("card_back_title")
    public String cardBackTitle;

    @SerializedName("card_back_subtitle")
    public String cardBackSubtitle;

    @SerializedName("cash_for_points_title")
    public String cashForPointsTitle;

    @SerializedName("cash_for_points_subtitle")
    public String cashForPointsSubtitle;

    @SerializedName("transactions_title")
    public String transactionsTitle;

    /**
     * The field is named offersTitle but reads the offers_header key.
     */
    @SerializedName("offers_header")
    public String offersTitle;

    @SerializedName("loyalty_offer_subtitle")
    public String loyaltyOfferSubtitle;

    /**
     * offers_empty_* and no_offers_* are separate key pairs with separate fields, and Gson fills
     * each field only from its own key.
     */
    @SerializedName("offers_empty_title")
    public String offersEmptyTitle;

    @SerializedName("offers_empty_subtitle")
    public String offersEmptySubtitle;

    @SerializedName("no_offers_title")
    public String noOffersTitle;

    @SerializedName("no_offers_text")
    public String noOffersText;

    @SerializedName("transactions_subtitle")
    public String transactionsSubtitle;

    /**
     * Separate subtitle for the case with no transactions, distinct from transactions_subtitle.
     */
    @SerializedName("transactions_subtitle_none")
    public String transactionsSubtitleNone;

    @SerializedName("menu_item_help")
    public String menuItemHelp;

    @SerializedName("tell_shell")
    public String tellShell;

    /**
     * Named messagesTitle but read from menu_item_messages, so in the JSON it sits with the other
     * menu_item_* keys.
     */
    @SerializedName("menu_item_messages")
    public String messagesTitle;

    @SerializedName("menu_item_change_personal_details")
    public String menuItemChangePersonalDetails;

    @SerializedName("menu_item_change_password")
    public String menuItemChangePassword;

    @SerializedName("menu_item_logout")
    public String menuItemLogout;

    @SerializedName("menu_item_about")
    public String menuItemAbout;

    @SerializedName("card_barcode_error")
    public String cardBarcodeError;
}
