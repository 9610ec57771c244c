package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the service connect screen.
 */
public class SsoServiceConnect {

    @JsonName("title")
    public String title;
    @JsonName("subtitle")
    public String subtitle;
    @JsonName("detail_text")
    public String detailText;
    /**
     * This field holds the label text for the email or card number input, not a user's value.
     */
    @JsonName("email_or_card_number")
    public String username;
    /**
     * Holds the label text for the password field, not a password.
     */
    @JsonName("password")
    public String password;
    @JsonName("reset_password_text")
    public String resetPasswordText;
    @JsonName("button")
    public String button;
    @JsonName("idp_title")
    public String idpTitle;
    @JsonName("idp_subtitle")
    public String idpSubtitle;
    @JsonName("idp_button_hint")
    public String idpButtonHint;
    @JsonName("idp_description_bottom")
    public String idpDescriptionBottom;
}
