package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the message heading and the texts for the empty state, each read from the JSON key in its
 * annotation.
 */
public class MyMessageDetails {

    @JsonName("my_message")
    public String myMessage;

    @JsonName("no_message_title")
    public String noMessageTitle;

    @JsonName("no_message_subtitle")
    public String noMessageSubtitle;
}
