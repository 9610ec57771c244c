/*
 * Strings for the loyalty main screen: the programme name, a read-more link, login and signup
 * buttons, and the get-card button title and subtitle. Gson binds each field by its key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolMain {

    @SerializedName("content_loyalty_name")
    public String contentLoyaltyName;

    @SerializedName("content_read_more")
    public String contentReadMore;

    @SerializedName("button_log_in")
    public String buttonLogIn;

    @SerializedName("button_signup_title")
    public String buttonSignupTitle;

    @SerializedName("content_card_subtext")
    public String contentCardSubtext;

    @SerializedName("button_get_card_title")
    public String buttonGetCardTitle;

    @SerializedName("button_get_card_subtitle")
    public String buttonGetCardSubtitle;

}
