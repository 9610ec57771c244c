/*
 * Carries the experience details screen's text as public String fields that Gson fills by matching
 * each @SerializedName value to a JSON key; any field whose key is absent stays null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for Cylero experiences details screen.
 */
public class CyleroExperienceDetails {

    @SerializedName("title")
    public String title;

    /**
     * Play, download and stream each have their own title and subtitle pair. Renaming a Java field
     * is harmless, but editing the annotation string changes which JSON key feeds it.
     */
    @SerializedName("title_play")
    public String titlePlay;

    @SerializedName("subtitle_play")
    public String subtitlePlay;

    @SerializedName("title_download")
    public String titleDownload;

    @SerializedName("subtitle_download")
    public String subtitleDownload;

    @SerializedName("text_downloaded")
    public String textDownloaded;

    @SerializedName("text_delete")
    public String textDelete;

    @SerializedName("title_stream")
    public String titleStream;

    @SerializedName("subtitle_stream")
    public String subtitleStream;

    /**
     * Each dialog has its own group of strings: the no-internet dialog has one button, while the
     * no-wifi and delete dialogs each have left and right button labels.
     */
    @SerializedName("dialog_no_internet_title")
    public String dialogNoInternetTitle;

    @SerializedName("dialog_no_internet_subtitle")
    public String dialogNoInternetSubtitle;

    @SerializedName("dialog_no_internet_button")
    public String dialogNoInternetButton;

    @SerializedName("dialog_no_wifi_title")
    public String dialogNoWifiTitle;

    @SerializedName("dialog_no_wifi_subtitle")
    public String dialogNoWifiSubtitle;

    @SerializedName("dialog_no_wifi_button_left")
    public String dialogNoWifiButtonLeft;

    @SerializedName("dialog_no_wifi_button_right")
    public String dialogNoWifiButtonRight;

    @SerializedName("dialog_delete_title")
    public String dialogDeleteTitle;

    @SerializedName("dialog_delete_subtitle")
    public String dialogDeleteSubtitle;

    @SerializedName("dialog_delete_button_left")
    public String dialogDeleteButtonLeft;

    @SerializedName("dialog_delete_button_right")
    public String dialogDeleteButtonRight;

}
