/*
 * Gson holder for the strings of a send-message form and its sent confirmation; the fields are
 * public and unchecked, and each stays null when its key is missing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSendMessage {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("placeholder_message")
    public String placeholderMessage;

    @SerializedName("button_send")
    public String buttonSend;

    @SerializedName("message_button_continue")
    public String messageButtonContinue;

    @SerializedName("message_title_sent")
    public String messageTitleSent;

    @SerializedName("message_subtitle_sent")
    public String messageSubtitleSent;
}
