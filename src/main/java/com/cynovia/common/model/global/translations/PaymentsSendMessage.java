package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the send message screen, including the text shown after the message is sent.
 */
public final class PaymentsSendMessage {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("placeholder_message")
    public String placeholderMessage;

    @JsonName("button_send")
    public String buttonSend;

    @JsonName("message_button_continue")
    public String messageButtonContinue;

    @JsonName("message_title_sent")
    public String messageTitleSent;

    @JsonName("message_subtitle_sent")
    public String messageSubtitleSent;
}
