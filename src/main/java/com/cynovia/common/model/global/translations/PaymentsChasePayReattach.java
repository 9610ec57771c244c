/*
 * Gson fills a reattach screen's title, subtitle, header, body text and login button label from
 * the snake_case keys in the annotations.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsChasePayReattach {

    @SerializedName("title")
    public String title;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("header")
    public String header;

    @SerializedName("text")
    public String text;

    @SerializedName("button_login")
    public String buttonLogin;
}
