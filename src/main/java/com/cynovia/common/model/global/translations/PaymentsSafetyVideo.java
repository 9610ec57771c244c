package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the safety video screen.
 */
public final class PaymentsSafetyVideo {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("title_safety_video")
    public String titleSafetyVideo;

    @JsonName("text_safety_video")
    public String textSafetyVideo;

    @JsonName("button_continue")
    public String buttonContinue;

}
