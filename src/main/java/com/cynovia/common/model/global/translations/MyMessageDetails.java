/*
 * Gson binds this message screen's three strings by their snake_case JSON keys, and a missing key
 * leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class MyMessageDetails {

    @SerializedName("my_message")
    public String myMessage;

    @SerializedName("no_message_title")
    public String noMessageTitle;

    @SerializedName("no_message_subtitle")
    public String noMessageSubtitle;
}
