package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for MelveTo vehicle details screen.
 */
public final class MelvetoCvpVehicleDetails {

    /**
     * Strings for the vehicle details screen, read by key.
     */
    @JsonName("list_header")
    public String listHeader;

    @JsonName("close_button")
    public String closeButton;

    @JsonName("reset_button")
    public String resetButton;

    @JsonName("set_reminder_button")
    public String setReminderButton;

    @JsonName("help_overlay_text")
    public String helpOverlayText;

    @JsonName("help_overlay_subtext")
    public String helpOverlaySubtext;

    @JsonName("help_dialog_text")
    public String helpDialogText;

    @JsonName("help_dialog_title")
    public String helpDialogTitle;

    @JsonName("help_dialog_button")
    public String helpDialogButton;

    @JsonName("today_text")
    public String todayText;

    @JsonName("tomorrow_text")
    public String tomorrowText;

    /**
     * There are separate keys for a due date given as days, one month, several months and one
     * year, so callers pick the plural form rather than building it.
     */
    @JsonName("due_in_text")
    public String dueInText;

    @JsonName("due_in_month_text")
    public String dueInMonthText;

    @JsonName("due_in_months_text")
    public String dueInMonthsText;

    @JsonName("due_in_year_text")
    public String dueInYearText;

    @JsonName("recommended_text")
    public String recommendedText;

    @JsonName("expired_text")
    public String expiredText;

    @JsonName("set_reminder_text")
    public String setReminderText;

    @JsonName("expiry_date_hint")
    public String expiryDateHint;

    @JsonName("button_more_recommendations")
    public String buttonMoreRecommendations;

    @JsonName("no_recommended_product")
    public String noRecommendedProduct;
}
