/*
 * Final holder of translated strings that Gson fills by matching each field's @SerializedName key,
 * not its name, with any missing key leaving that field null. The fields fall into groups by key
 * prefix (title_, text_, label_, button_ and link_), plus value_points and the gift_catalogue
 * pair.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolSignedIn {
    @SerializedName("title_my_catalog")
    public String titleMyCatalog;
    @SerializedName("gift_catalogue_title")
    public String giftCatalogueTitle;
    @SerializedName("gift_catalogue_subtitle")
    public String giftCatalogueSubtitle;
    /**
     * The key value_points is also declared in SolTransactionDetail; each class binds it
     * independently.
     */
    @SerializedName("value_points")
    public String valuePoints;
    /**
     * Paired with the reduce key below; the two are separate strings, so either one can be null on
     * its own.
     */
    @SerializedName("text_enlarge_qr_code")
    public String textEnlargeQrCode;
    @SerializedName("text_reduce_qr_code")
    public String textReduceQrCode;
    @SerializedName("title_my_offers")
    public String titleMyOffers;
    @SerializedName("text_wishlist")
    public String textWishlist;
    /**
     * This key, and text_last_update further down, are also declared in SolTransactions.
     */
    @SerializedName("label_point_balance")
    public String labelPointBalance;
    @SerializedName("label_card_number")
    public String labelCardNumber;
    @SerializedName("text_add_android_pay")
    public String textAddAndroidPay;
    @SerializedName("title_my_transactions")
    public String titleMyTransactions;
    @SerializedName("text_no_transactions")
    public String textNoTransactions;
    @SerializedName("text_check_soon")
    public String textCheckSoon;
    @SerializedName("text_check_after_purchase")
    public String textCheckAfterPurchase;
    @SerializedName("button_view_all_transactions")
    public String buttonViewAllTransactions;
    @SerializedName("title_my_messages")
    public String titleMyMessages;
    @SerializedName("text_no_messages")
    public String textNoMessages;
    @SerializedName("text_check_no_messages")
    public String textCheckNoMessages;
    @SerializedName("button_view_all_messages")
    public String buttonViewAllMessages;
    /**
     * The link_ fields run from here to linkLogOut; link_change_password is also declared in
     * SsoSocialAccount.
     */
    @SerializedName("link_update_personal_details")
    public String linkUpdatePersonalDetails;
    @SerializedName("link_change_email")
    public String linkChangeEmail;
    @SerializedName("link_change_password")
    public String linkChangePassword;
    @SerializedName("link_about")
    public String linkAbout;
    @SerializedName("link_help")
    public String linkHelp;
    @SerializedName("link_log_out")
    public String linkLogOut;
    @SerializedName("button_view_all_offer")
    public String buttonViewAllOffer;
    @SerializedName("text_no_offers")
    public String textNoOffers;
    @SerializedName("text_valid_until")
    public String textValidUntil;
    @SerializedName("text_digital_card")
    public String textDigitalCard;
    @SerializedName("text_offer_activated")
    public String textOfferActivated;
    /**
     * A separate key from text_digital_card above, not a value computed from it.
     */
    @SerializedName("text_digital_card_enlarge")
    public String textDigitalCardEnlarge;
    @SerializedName("text_last_update")
    public String textLastUpdate;
}
