/*
 * Strings for the loyalty login screen: headings, a registration prompt, an offers checkbox,
 * links, input placeholders and a set of error messages. Gson fills each field from its annotated
 * key and leaves a field null when its key is absent. The class holds text only; which error
 * message matches which failure is decided outside it.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolLogIn {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("register_user")
    public String registerUser;

    @SerializedName("check_personalised_offers")
    public String checkPersonalisedOffers;

    @SerializedName("content_log_in")
    public String contentLogIn;

    @SerializedName("link_forgot_password")
    public String linkForgotPassword;

    @SerializedName("link_create_account")
    public String linkCreateAccount;

    @SerializedName("link_request_card")
    public String linkRequestCard;

    @SerializedName("button_log_in")
    public String buttonLogIn;

    @SerializedName("button_ok")
    public String buttonOk;

    @SerializedName("placeholder_card_number")
    public String placeholderCardNumber;

    @SerializedName("placeholder_username")
    public String placeholderUsername;

    @SerializedName("placeholder_password")
    public String placeholderPassword;

    /**
     * The card, user, password, length, ownership, migration and network errors are all separate
     * keys, so each failure gets its own message.
     */
    @SerializedName("error_invalid_card_id")
    public String errorInvalidCardId;

    @SerializedName("error_invalid_user_id")
    public String errorInvalidUserId;

    @SerializedName("error_invalid_password")
    public String errorInvalidPassword;

    @SerializedName("error_unknown")
    public String errorUnknown;

    @SerializedName("error_short_card_id")
    public String errorShortCardId;

    @SerializedName("error_card_length")
    public String errorCardLength;

    @SerializedName("error_impossible_card_number")
    public String errorImpossibleCardNumber;

    @SerializedName("error_card_belong")
    public String errorCardBelong;

    @SerializedName("error_internet")
    public String errorInternet;

    @SerializedName("error_card_already_migrated_sso")
    public String errorCardAlreadyMigratedSso;

    @SerializedName("error_no_user_with_password")
    public String errorNoUserWithPassword;

    @SerializedName("error_no_user")
    public String errorNoUser;

    /**
     * This combined alert is a key separate from the individual user and password errors above, so
     * both kinds of message can be shown.
     */
    @SerializedName("alert_invalid_username_password")
    public String alertInvalidUsernamePassword;

    /**
     * The same key exists in Settings, but this value comes from this class's own JSON object.
     */
    @SerializedName("text_alert_offers")
    public String textAlertOffers;

    /**
     * The login-needed message and its title are separate keys, and either can be null on its own.
     */
    @SerializedName("login_needed")
    public String loginNeeded;

    @SerializedName("login_needed_title")
    public String loginNeededTitle;
}
