/*
 * Strings for the loyalty catalogue screen: the title, points and wishlist texts, an embedded
 * login form with its error alerts, the empty-catalogue texts and a confirmation dialog. Gson
 * fills each field from its annotated key, and absent keys stay null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolCatalog {

    @SerializedName("top_title")
    public String topTitle;

    /**
     * This is a label string. Gson does not read a numeric balance into it, and the number itself
     * is shown from elsewhere.
     */
    @SerializedName("points")
    public String points;

    @SerializedName("title_wishlist")
    public String titleWishlist;

    @SerializedName("text_no_favorite")
    public String textNoFavorite;

    @SerializedName("text_add_as_favorite")
    public String textAddAsFavorite;

    /**
     * The login placeholders, button and alerts in this class are separate keys from those in
     * SolLogIn, so the two screens can use different wording.
     */
    @SerializedName("link_forgot_password")
    public String linkForgotPassword;

    @SerializedName("button_ok")
    public String buttonOk;

    @SerializedName("email_hint")
    public String emailHint;

    @SerializedName("password_hint")
    public String passwordHint;

    @SerializedName("button_log_in")
    public String buttonLogIn;

    /**
     * Each alert corresponds to its own key, and choosing which failure message to show is up to
     * the caller.
     */
    @SerializedName("alert_there_is_no_user_with_this_password")
    public String alertThereIsNoUserWithThisPassword;

    @SerializedName("alert_invalid_password")
    public String alertInvalidPassword;

    @SerializedName("alert_invalid_card_id")
    public String alertInvalidCardId;

    @SerializedName("alert_unknown_error")
    public String alertUnknownError;

    @SerializedName("catalog_empty_title")
    public String catalogEmptyTitle;

    @SerializedName("catalog_empty_content")
    public String catalogEmptyContent;

    @SerializedName("confirmation_button")
    public String confirmationButton;

    @SerializedName("alert_there_is_no_valid_product_with_this_code")
    public String alertThereIsNoValidProductWithThisCode;

    @SerializedName("alert_user_does_not_have_enough_points")
    public String alertUserDoesNotHaveEnoughPoints;

    @SerializedName("alert_no_internet_connection")
    public String alertNoInternetConnection;

    @SerializedName("alert_gift_is_not_allowed_for_mobile_partner")
    public String alertGiftIsNotAllowedForMobilePartner;

    /**
     * The confirmation title, text and button are three independent keys, and each can be null
     * while the others are present.
     */
    @SerializedName("confirmation_title")
    public String confirmationTitle;

    @SerializedName("confirmation_text")
    public String confirmationText;

    @SerializedName("want_it")
    public String wantIt;
}
