/*
 * Holds the dashboard screen's text in public String fields that Gson fills by matching each
 * @SerializedName value to a JSON key. The annotation decides which key feeds a field, not the
 * field's name, and a key absent from the JSON leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for Cylero experiences dashboard screen.
 */
public class CyleroDashboard {

    @SerializedName("title_card")
    public String titleCard;

    /**
     * This is one of three card subtitles split by video count (many, one, none), and the class
     * has no logic to choose among them.
     */
    @SerializedName("subtitle_card_many_videos")
    public String subtitleCardManyVideos;

    @SerializedName("subtitle_card_one_video")
    public String subtitleCardOneVideo;

    @SerializedName("subtitle_card_no_videos")
    public String subtitleCardNoVideos;

    @SerializedName("card_no_videos_title")
    public String cardNoVideosTitle;

    @SerializedName("card_no_videos_subtitle")
    public String cardNoVideosSubtitle;

    @SerializedName("menu")
    public String menu;

    @SerializedName("dialog_not_supported_title")
    public String dialogNotSupportedTitle;

    @SerializedName("dialog_not_supported_subtitle")
    public String dialogNotSupportedSubtitle;

    @SerializedName("dialog_not_supported_button")
    public String dialogNotSupportedButton;

}
