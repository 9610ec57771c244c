package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Change-over text strings, bound by JSON key.
 */
public class ChangeOver {
    @JsonName("card_id_info")
    public String cardIdInfo;
    /**
     * Several fields here are shorter than their keys, for example "default_incentive_title" maps
     * to defaultTitle, so search by key and not by field name.
     */
    @JsonName("default_incentive_title")
    public String defaultTitle;
    /**
     * The one-day and countdown titles are alternatives to the default incentive title.
     */
    @JsonName("one_day_incentive_title")
    public String lastDayTitle;
    @JsonName("countdown_incentive_title")
    public String countdownTitle;
    @JsonName("incentive_subtitle")
    public String subtitle;
    @JsonName("incentive_instructions")
    public String instructions;
    @JsonName("incentive_primary_button")
    public String primaryButton;
    @JsonName("incentive_secondary_button")
    public String secondaryButton;
    @JsonName("completion_title")
    public String completionTitle;
    @JsonName("completion_subtitle")
    public String completionSubtitle;
    @JsonName("completion_primary_button")
    public String completionPrimaryButton;
    @JsonName("migration_required_button")
    public String migrationRequiredButton;
    @JsonName("invitation_title")
    public String invitationTitle;
    /**
     * The invitation instructions come in logged-in and logged-out forms.
     */
    @JsonName("invitation_logged_in_instructions")
    public String invitationLoggedInInstructions;
    @JsonName("invitation_logged_out_instructions")
    public String invitationLoggedOutInstructions;
}
