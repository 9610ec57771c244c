/*
 * Holds the translated strings for the safety video screen, filled by Gson from their JSON keys;
 * any key absent from the input leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSafetyVideo {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("title_safety_video")
    public String titleSafetyVideo;

    @SerializedName("text_safety_video")
    public String textSafetyVideo;

    @SerializedName("button_continue")
    public String buttonContinue;

}
