package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for Cylero experiences dashboard screen.
 */
public class CyleroDashboard {

    /**
     * Dashboard strings, read by key.
     */
    @JsonName("title_card")
    public String titleCard;

    /**
     * There are separate subtitles for many, one and no videos, so the caller chooses one by
     * count.
     */
    @JsonName("subtitle_card_many_videos")
    public String subtitleCardManyVideos;

    @JsonName("subtitle_card_one_video")
    public String subtitleCardOneVideo;

    @JsonName("subtitle_card_no_videos")
    public String subtitleCardNoVideos;

    @JsonName("card_no_videos_title")
    public String cardNoVideosTitle;

    @JsonName("card_no_videos_subtitle")
    public String cardNoVideosSubtitle;

    @JsonName("menu")
    public String menu;

    @JsonName("dialog_not_supported_title")
    public String dialogNotSupportedTitle;

    @JsonName("dialog_not_supported_subtitle")
    public String dialogNotSupportedSubtitle;

    @JsonName("dialog_not_supported_button")
    public String dialogNotSupportedButton;

}
