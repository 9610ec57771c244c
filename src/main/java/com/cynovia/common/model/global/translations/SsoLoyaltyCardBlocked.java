/*
 * Three translated strings bound by Gson to annotated keys, each null when its key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoLoyaltyCardBlocked {

    @SerializedName("header_title")
    public String headerTitle;
    @SerializedName("message_title")
    public String messageTitle;
    @SerializedName("message_subtitle")
    public String messageSubtitle;

}
