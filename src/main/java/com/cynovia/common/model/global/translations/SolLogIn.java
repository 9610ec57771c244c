package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Login screen strings. The card-number errors are split (short, wrong length, impossible, wrong
 * owner), so each validation failure shows its own text.
 */
public final class SolLogIn {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("register_user")
    public String registerUser;

    @JsonName("check_personalised_offers")
    public String checkPersonalisedOffers;

    @JsonName("content_log_in")
    public String contentLogIn;

    @JsonName("link_forgot_password")
    public String linkForgotPassword;

    @JsonName("link_create_account")
    public String linkCreateAccount;

    @JsonName("link_request_card")
    public String linkRequestCard;

    @JsonName("button_log_in")
    public String buttonLogIn;

    @JsonName("button_ok")
    public String buttonOk;

    @JsonName("placeholder_card_number")
    public String placeholderCardNumber;

    @JsonName("placeholder_username")
    public String placeholderUsername;

    @JsonName("placeholder_password")
    public String placeholderPassword;

    @JsonName("error_invalid_card_id")
    public String errorInvalidCardId;

    @JsonName("error_invalid_user_id")
    public String errorInvalidUserId;

    @JsonName("error_invalid_password")
    public String errorInvalidPassword;

    @JsonName("error_unknown")
    public String errorUnknown;

    @JsonName("error_short_card_id")
    public String errorShortCardId;

    @JsonName("error_card_length")
    public String errorCardLength;

    @JsonName("error_impossible_card_number")
    public String errorImpossibleCardNumber;

    @JsonName("error_card_belong")
    public String errorCardBelong;

    @JsonName("error_internet")
    public String errorInternet;

    /**
     * Separate key for a card that was already migrated.
     */
    @JsonName("error_card_already_migrated_sso")
    public String errorCardAlreadyMigratedSso;

    @JsonName("error_no_user_with_password")
    public String errorNoUserWithPassword;

    @JsonName("error_no_user")
    public String errorNoUser;

    @JsonName("alert_invalid_username_password")
    public String alertInvalidUsernamePassword;

    @JsonName("text_alert_offers")
    public String textAlertOffers;

    /**
     * Message and title for the login-required prompt.
     */
    @JsonName("login_needed")
    public String loginNeeded;

    @JsonName("login_needed_title")
    public String loginNeededTitle;
}
