package com.cynovia.common.model.global.translations;

import json.JsonName;

public class CyleroVideoPreparation {

    @JsonName("title_cardboard")
    public String titleCardboard;

    @JsonName("title_smartphone")
    public String titleSmartphone;

    @JsonName("title")
    public String title;

    @JsonName("text_smartphone")
    public String textSmartphone;

    @JsonName("text_or")
    public String textOr;

    @JsonName("text_cardboard")
    public String textCardboard;

    @JsonName("cancel_button")
    public String cancelButton;

    /**
     * The countdown texts come in singular and plural forms for seconds, and in plural only for
     * hours. Choosing between singular and plural is left to the code that reads them.
     */
    @JsonName("text_countdown")
    public String textCountdown;

    @JsonName("text_time_hours_left")
    public String textTimeHoursLeft;

    @JsonName("text_time_minutes_left")
    public String textTimeMinutesLeft;

    /**
     * The key uses the singular "second", and the next field uses the plural "seconds". Keep both,
     * because they are separate entries.
     */
    @JsonName("text_time_second_left")
    public String textTimeSecondLeft;

    @JsonName("text_time_seconds_left")
    public String textTimeSecondsLeft;

    @JsonName("text_time_minute_left")
    public String textTimeMinuteLeft;

    /**
     * Lost-connection texts are split between streaming and downloading, and each has its own
     * title, subtitle and button.
     */
    @JsonName("dialog_internet_lost_stream_title")
    public String dialogInternetLostStreamTitle;

    @JsonName("dialog_internet_lost_stream_subtitle")
    public String dialogInternetLostStreamSubtitle;

    @JsonName("dialog_internet_lost_stream_button")
    public String dialogInternetLostStreamButton;

    @JsonName("dialog_internet_lost_download_title")
    public String dialogInternetLostDownloadTitle;

    @JsonName("dialog_internet_lost_download_subtitle")
    public String dialogInternetLostDownloadSubtitle;

    @JsonName("dialog_internet_lost_download_button")
    public String dialogInternetLostDownloadButton;

    @JsonName("dialog_cancel_title")
    public String dialogCancelTitle;

    @JsonName("dialog_cancel_subtitle")
    public String dialogCancelSubtitle;

    /**
     * The left and right button texts are stored by position, not by meaning. The screen using
     * them decides which action each one takes.
     */
    @JsonName("dialog_cancel_button_left")
    public String dialogCancelButtonLeft;

    @JsonName("dialog_cancel_button_right")
    public String dialogCancelButtonRight;

    @JsonName("dialog_download_failed_title")
    public String dialogDownloadFailedTitle;

    @JsonName("dialog_download_failed_subtitle")
    public String dialogDownloadFailedSubtitle;

    @JsonName("dialog_download_failed_button")
    public String dialogDownloadFailedButton;

}
