/*
 * Translated strings bound by Gson to annotated keys, each null where its key is absent; the idp_
 * keys form a second group after the button.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoServiceConnect {

    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("detail_text")
    public String detailText;
    /**
     * Bound to the key email_or_card_number, so the field name and the key differ.
     */
    @SerializedName("email_or_card_number")
    public String username;
    /**
     * Holds the text under the password key, like its neighbours.
     */
    @SerializedName("password")
    public String password;
    @SerializedName("reset_password_text")
    public String resetPasswordText;
    @SerializedName("button")
    public String button;
    @SerializedName("idp_title")
    public String idpTitle;
    @SerializedName("idp_subtitle")
    public String idpSubtitle;
    @SerializedName("idp_button_hint")
    public String idpButtonHint;
    @SerializedName("idp_description_bottom")
    public String idpDescriptionBottom;
}
