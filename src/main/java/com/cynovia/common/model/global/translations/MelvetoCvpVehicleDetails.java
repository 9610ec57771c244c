/*
 * Vehicle details screen text read by Gson from the JSON keys in the annotations. Each key fills
 * one public String field, and an absent key leaves that field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for MelveTo vehicle details screen.
 */
public final class MelvetoCvpVehicleDetails {

    @SerializedName("list_header")
    public String listHeader;

    @SerializedName("close_button")
    public String closeButton;

    @SerializedName("reset_button")
    public String resetButton;

    @SerializedName("set_reminder_button")
    public String setReminderButton;

    /**
     * Help text comes as an overlay text and subtext pair, plus a dialog with its own title, text
     * and button.
     */
    @SerializedName("help_overlay_text")
    public String helpOverlayText;

    @SerializedName("help_overlay_subtext")
    public String helpOverlaySubtext;

    @SerializedName("help_dialog_text")
    public String helpDialogText;

    @SerializedName("help_dialog_title")
    public String helpDialogTitle;

    @SerializedName("help_dialog_button")
    public String helpDialogButton;

    /**
     * today, tomorrow, due_in, due_in_month, due_in_months and due_in_year are separate wordings
     * for how far off a date is, and expired_text is another; the class holds no rule for picking
     * one.
     */
    @SerializedName("today_text")
    public String todayText;

    @SerializedName("tomorrow_text")
    public String tomorrowText;

    @SerializedName("due_in_text")
    public String dueInText;

    @SerializedName("due_in_month_text")
    public String dueInMonthText;

    @SerializedName("due_in_months_text")
    public String dueInMonthsText;

    @SerializedName("due_in_year_text")
    public String dueInYearText;

    @SerializedName("recommended_text")
    public String recommendedText;

    @SerializedName("expired_text")
    public String expiredText;

    @SerializedName("set_reminder_text")
    public String setReminderText;

    /**
     * expiry_date_hint is a separate key from set_reminder_text and set_reminder_button.
     */
    @SerializedName("expiry_date_hint")
    public String expiryDateHint;

    @SerializedName("button_more_recommendations")
    public String buttonMoreRecommendations;

    @SerializedName("no_recommended_product")
    public String noRecommendedProduct;
}
