/*
 * Holds a video preparation flow's screen text, filled by Gson from one JSON object: each public
 * String field receives the value of the key named in its @SerializedName annotation. Keys missing
 * from the JSON leave their field null, and JSON keys with no matching annotation are ignored, so
 * every field may be null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class CyleroVideoPreparation {

    @SerializedName("title_cardboard")
    public String titleCardboard;

    @SerializedName("title_smartphone")
    public String titleSmartphone;

    @SerializedName("title")
    public String title;

    @SerializedName("text_smartphone")
    public String textSmartphone;

    @SerializedName("text_or")
    public String textOr;

    @SerializedName("text_cardboard")
    public String textCardboard;

    @SerializedName("cancel_button")
    public String cancelButton;

    @SerializedName("text_countdown")
    public String textCountdown;

    /**
     * Hours come only as a plural key, while minutes and seconds each have a singular and a plural
     * key. This class stores all of them and chooses none, so the caller must pick by count, e.g.
     * 1 uses text_time_second_left and 2 uses text_time_seconds_left.
     */
    @SerializedName("text_time_hours_left")
    public String textTimeHoursLeft;

    @SerializedName("text_time_minutes_left")
    public String textTimeMinutesLeft;

    @SerializedName("text_time_second_left")
    public String textTimeSecondLeft;

    @SerializedName("text_time_seconds_left")
    public String textTimeSecondsLeft;

    @SerializedName("text_time_minute_left")
    public String textTimeMinuteLeft;

    /**
     * Lost connection while streaming and while downloading each have their own title, subtitle
     * and button keys, so the two cases can carry different text.
     */
    @SerializedName("dialog_internet_lost_stream_title")
    public String dialogInternetLostStreamTitle;

    @SerializedName("dialog_internet_lost_stream_subtitle")
    public String dialogInternetLostStreamSubtitle;

    @SerializedName("dialog_internet_lost_stream_button")
    public String dialogInternetLostStreamButton;

    @SerializedName("dialog_internet_lost_download_title")
    public String dialogInternetLostDownloadTitle;

    @SerializedName("dialog_internet_lost_download_subtitle")
    public String dialogInternetLostDownloadSubtitle;

    @SerializedName("dialog_internet_lost_download_button")
    public String dialogInternetLostDownloadButton;

    @SerializedName("dialog_cancel_title")
    public String dialogCancelTitle;

    @SerializedName("dialog_cancel_subtitle")
    public String dialogCancelSubtitle;

    /**
     * The left and right button texts are bound only by position name; nothing here decides which
     * one confirms.
     */
    @SerializedName("dialog_cancel_button_left")
    public String dialogCancelButtonLeft;

    @SerializedName("dialog_cancel_button_right")
    public String dialogCancelButtonRight;

    @SerializedName("dialog_download_failed_title")
    public String dialogDownloadFailedTitle;

    @SerializedName("dialog_download_failed_subtitle")
    public String dialogDownloadFailedSubtitle;

    @SerializedName("dialog_download_failed_button")
    public String dialogDownloadFailedButton;

}
