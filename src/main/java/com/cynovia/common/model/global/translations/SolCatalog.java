package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Catalog screen strings, including the login form and the redemption error alerts shown from it.
 */
public final class SolCatalog {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("points")
    public String points;

    @JsonName("title_wishlist")
    public String titleWishlist;

    @JsonName("text_no_favorite")
    public String textNoFavorite;

    @JsonName("text_add_as_favorite")
    public String textAddAsFavorite;

    @JsonName("link_forgot_password")
    public String linkForgotPassword;

    @JsonName("button_ok")
    public String buttonOk;

    @JsonName("email_hint")
    public String emailHint;

    @JsonName("password_hint")
    public String passwordHint;

    @JsonName("button_log_in")
    public String buttonLogIn;

    /**
     * Each redemption or login failure has its own key, so a caller can choose a message per error
     * case.
     */
    @JsonName("alert_there_is_no_user_with_this_password")
    public String alertThereIsNoUserWithThisPassword;

    @JsonName("alert_invalid_password")
    public String alertInvalidPassword;

    @JsonName("alert_invalid_card_id")
    public String alertInvalidCardId;

    @JsonName("alert_unknown_error")
    public String alertUnknownError;

    @JsonName("catalog_empty_title")
    public String catalogEmptyTitle;

    @JsonName("catalog_empty_content")
    public String catalogEmptyContent;

    @JsonName("confirmation_button")
    public String confirmationButton;

    @JsonName("alert_there_is_no_valid_product_with_this_code")
    public String alertThereIsNoValidProductWithThisCode;

    @JsonName("alert_user_does_not_have_enough_points")
    public String alertUserDoesNotHaveEnoughPoints;

    @JsonName("alert_no_internet_connection")
    public String alertNoInternetConnection;

    @JsonName("alert_gift_is_not_allowed_for_mobile_partner")
    public String alertGiftIsNotAllowedForMobilePartner;

    /**
     * Title, text and button for the redemption confirmation dialog.
     */
    @JsonName("confirmation_title")
    public String confirmationTitle;

    @JsonName("confirmation_text")
    public String confirmationText;

    @JsonName("want_it")
    public String wantIt;
}
