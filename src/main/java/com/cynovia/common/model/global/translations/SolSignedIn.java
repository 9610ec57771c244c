package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds translated strings for the signed-in screen; each field is filled from the JSON key named
 * in its JsonName annotation, so renaming a field is safe but changing the key breaks the mapping.
 * Any key absent from the JSON leaves its field null.
 */
public final class SolSignedIn {
    @JsonName("title_my_catalog")
    public String titleMyCatalog;
    @JsonName("gift_catalogue_title")
    public String giftCatalogueTitle;
    @JsonName("gift_catalogue_subtitle")
    public String giftCatalogueSubtitle;
    @JsonName("value_points")
    public String valuePoints;
    @JsonName("text_enlarge_qr_code")
    public String textEnlargeQrCode;
    @JsonName("text_reduce_qr_code")
    public String textReduceQrCode;
    @JsonName("title_my_offers")
    public String titleMyOffers;
    @JsonName("text_wishlist")
    public String textWishlist;
    @JsonName("label_point_balance")
    public String labelPointBalance;
    @JsonName("label_card_number")
    public String labelCardNumber;
    /**
     * The JSON key and field name are kept as they stand; changing either string alters which
     * translation is read.
     */
    @JsonName("text_add_android_pay")
    public String textAddAndroidPay;
    @JsonName("title_my_transactions")
    public String titleMyTransactions;
    @JsonName("text_no_transactions")
    public String textNoTransactions;
    @JsonName("text_check_soon")
    public String textCheckSoon;
    @JsonName("text_check_after_purchase")
    public String textCheckAfterPurchase;
    @JsonName("button_view_all_transactions")
    public String buttonViewAllTransactions;
    @JsonName("title_my_messages")
    public String titleMyMessages;
    @JsonName("text_no_messages")
    public String textNoMessages;
    @JsonName("text_check_no_messages")
    public String textCheckNoMessages;
    @JsonName("button_view_all_messages")
    public String buttonViewAllMessages;
    @JsonName("link_update_personal_details")
    public String linkUpdatePersonalDetails;
    @JsonName("link_change_email")
    public String linkChangeEmail;
    @JsonName("link_change_password")
    public String linkChangePassword;
    @JsonName("link_about")
    public String linkAbout;
    @JsonName("link_help")
    public String linkHelp;
    /**
     * Shares its JSON key with the field of the same meaning in other translation classes, so the
     * text is looked up per class, not shared.
     */
    @JsonName("link_log_out")
    public String linkLogOut;
    @JsonName("button_view_all_offer")
    public String buttonViewAllOffer;
    @JsonName("text_no_offers")
    public String textNoOffers;
    @JsonName("text_valid_until")
    public String textValidUntil;
    @JsonName("text_digital_card")
    public String textDigitalCard;
    @JsonName("text_offer_activated")
    public String textOfferActivated;
    @JsonName("text_digital_card_enlarge")
    public String textDigitalCardEnlarge;
    @JsonName("text_last_update")
    public String textLastUpdate;
}
