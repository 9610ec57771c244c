package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for Cylero experiences details screen.
 */
public class CyleroExperienceDetails {

    /**
     * Strings for the experience details screen, read by key.
     */
    @JsonName("title")
    public String title;

    @JsonName("title_play")
    public String titlePlay;

    @JsonName("subtitle_play")
    public String subtitlePlay;

    @JsonName("title_download")
    public String titleDownload;

    @JsonName("subtitle_download")
    public String subtitleDownload;

    @JsonName("text_downloaded")
    public String textDownloaded;

    @JsonName("text_delete")
    public String textDelete;

    @JsonName("title_stream")
    public String titleStream;

    @JsonName("subtitle_stream")
    public String subtitleStream;

    @JsonName("dialog_no_internet_title")
    public String dialogNoInternetTitle;

    @JsonName("dialog_no_internet_subtitle")
    public String dialogNoInternetSubtitle;

    @JsonName("dialog_no_internet_button")
    public String dialogNoInternetButton;

    /**
     * The no wifi dialog has left and right buttons, so it offers two choices; the delete dialog
     * follows the same pattern.
     */
    @JsonName("dialog_no_wifi_title")
    public String dialogNoWifiTitle;

    @JsonName("dialog_no_wifi_subtitle")
    public String dialogNoWifiSubtitle;

    @JsonName("dialog_no_wifi_button_left")
    public String dialogNoWifiButtonLeft;

    @JsonName("dialog_no_wifi_button_right")
    public String dialogNoWifiButtonRight;

    @JsonName("dialog_delete_title")
    public String dialogDeleteTitle;

    @JsonName("dialog_delete_subtitle")
    public String dialogDeleteSubtitle;

    @JsonName("dialog_delete_button_left")
    public String dialogDeleteButtonLeft;

    @JsonName("dialog_delete_button_right")
    public String dialogDeleteButtonRight;

}
