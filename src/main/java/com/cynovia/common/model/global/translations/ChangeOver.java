/*
 * Holds localized strings for an incentive flow, its completion screen and an invitation, bound by
 * Gson from the annotated keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class ChangeOver {
    @SerializedName("card_id_info")
    public String cardIdInfo;
    /**
     * Field names drop parts of their keys, for example one_day_incentive_title lands in
     * lastDayTitle. Renaming a field does not change which key it reads, but editing the key
     * string silently leaves the field null.
     */
    @SerializedName("default_incentive_title")
    public String defaultTitle;
    @SerializedName("one_day_incentive_title")
    public String lastDayTitle;
    @SerializedName("countdown_incentive_title")
    public String countdownTitle;
    @SerializedName("incentive_subtitle")
    public String subtitle;
    @SerializedName("incentive_instructions")
    public String instructions;
    @SerializedName("incentive_primary_button")
    public String primaryButton;
    @SerializedName("incentive_secondary_button")
    public String secondaryButton;
    @SerializedName("completion_title")
    public String completionTitle;
    @SerializedName("completion_subtitle")
    public String completionSubtitle;
    @SerializedName("completion_primary_button")
    public String completionPrimaryButton;
    @SerializedName("migration_required_button")
    public String migrationRequiredButton;
    @SerializedName("invitation_title")
    public String invitationTitle;
    /**
     * The logged-in and logged-out instructions are distinct keys, so the JSON needs both for each
     * state to have its text.
     */
    @SerializedName("invitation_logged_in_instructions")
    public String invitationLoggedInInstructions;
    @SerializedName("invitation_logged_out_instructions")
    public String invitationLoggedOutInstructions;
}
