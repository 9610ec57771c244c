/*
 * Holds the localized strings for the drive-challenge screens, which Gson fills from a JSON object
 * using the keys in the @SerializedName annotations. Every field is a public String and the class
 * has no behaviour, so data goes one way: JSON text in, field reads out. The JSON key, not the
 * Java field name, binds each value. A typo in a key leaves that field null with no error, while a
 * field can be renamed freely as long as its annotation stays.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so any key missing from the
 * JSON leaves its field null, and callers must allow for that. JSON keys with no matching
 * annotation are ignored. If two fields here carried the same serialized name, Gson would reject
 * the class when it builds its adapter.
 */
public class DriveChallenge {
    @SerializedName("alias_prompt_button_text")
    public String aliasPromptButtonText;
    @SerializedName("banner_top_subtitle")
    public String bannerTopSubtitle;
    /**
     * The settings-cell notification texts come as a start/end pair of independent fields, so one
     * can be present while the other is null.
     */
    @SerializedName("cell_settings_end_notify_text")
    public String cellSettingsEndNotifyText;
    @SerializedName("cell_settings_start_notify_text")
    public String cellSettingsStartNotifyText;
    @SerializedName("cell_checkpoint_description")
    public String cellCheckpointDescription;
    @SerializedName("cell_checkpoint_title")
    public String cellCheckpointTitle;
    @SerializedName("cell_share_challenge_shared_text")
    public String cellShareChallengeSharedText;
    @SerializedName("cell_share_challenge_subtitle")
    public String cellShareChallengeSubtitle;
    @SerializedName("cell_share_challenge_text")
    public String cellShareChallengeText;
    /**
     * These are the maximise texts for distance, efficiency and XP. They line up with the
     * target_info title/description pairs further down, which add a journeys pair that has no
     * maximise text.
     */
    @SerializedName("cell_target_maximise_distance_text")
    public String cellTargetMaximiseDistanceText;
    @SerializedName("cell_target_maximise_efficiency_text")
    public String cellTargetMaximiseEfficiencyText;
    @SerializedName("cell_target_maximise_xp_text")
    public String cellTargetMaximiseXpText;
    @SerializedName("cell_target_title")
    public String cellTargetTitle;
    @SerializedName("challenges_finished_as")
    public String challengesFinishedAs;
    @SerializedName("earned_xp")
    public String earnedXp;
    @SerializedName("efficiency_text")
    public String efficiencyText;
    @SerializedName("ended_not_available")
    public String endedNotAvailable;
    /**
     * The ended title has a plain variant and a won variant. The class only carries both strings,
     * and nothing here chooses between them.
     */
    @SerializedName("ended_title")
    public String endedTitle;
    @SerializedName("ended_title_won")
    public String endedTitleWon;
    @SerializedName("ended_user_results")
    public String endedUserResults;
    @SerializedName("distance_text")
    public String distanceText;
    @SerializedName("join_button")
    public String joinButton;
    @SerializedName("join_dialog_checkbox")
    public String joinDialogCheckbox;
    @SerializedName("join_dialog_invite_text")
    public String joinDialogInviteText;
    @SerializedName("join_dialog_subtitle")
    public String joinDialogSubtitle;
    @SerializedName("join_dialog_title")
    public String joinDialogTitle;
    @SerializedName("journeys_text")
    public String journeysText;
    @SerializedName("leaderboard_num_competitors")
    public String leaderboardNumCompetitors;
    @SerializedName("leaderboard_header_active")
    public String leaderboardHeaderActive;
    @SerializedName("leaderboard_header_ended")
    public String leaderboardHeaderEnded;
    @SerializedName("leaderboard_more_button_text")
    public String leaderboardMoreButtonText;
    @SerializedName("not_load_challenge")
    public String notLoadChallenge;
    @SerializedName("no_complete_challenge")
    public String noCompleteChallenge;
    @SerializedName("reminder_notification_text")
    public String reminderNotificationText;
    @SerializedName("rewards_description")
    public String rewardsDescription;
    /**
     * There are four screen subtitles, one each for the active, available, available-and-joined
     * and ended states.
     */
    @SerializedName("screen_subtitle_active")
    public String screenSubtitleActive;
    @SerializedName("screen_subtitle_available")
    public String screenSubtitleAvailable;
    @SerializedName("screen_subtitle_available_joined")
    public String screenSubtitleAvailableJoined;
    @SerializedName("screen_subtitle_ended")
    public String screenSubtitleEnded;
    @SerializedName("screen_title")
    public String screenTitle;
    @SerializedName("spider_acceleration_text")
    public String spiderAccelerationText;
    @SerializedName("spider_average_text")
    public String spiderAverageText;
    @SerializedName("spider_best_text")
    public String spiderBestText;
    @SerializedName("spider_braking_text")
    public String spiderBrakingText;
    @SerializedName("spider_efficiency_text")
    public String spiderEfficiencyText;
    @SerializedName("spider_smooth_text")
    public String spiderSmoothText;
    @SerializedName("target_info_distance_description")
    public String targetInfoDistanceDescription;
    @SerializedName("target_info_distance_title")
    public String targetInfoDistanceTitle;
    @SerializedName("target_info_efficiency_description")
    public String targetInfoEfficiencyDescription;
    @SerializedName("target_info_efficiency_title")
    public String targetInfoEfficiencyTitle;
    @SerializedName("target_info_journeys_description")
    public String targetInfoJourneysDescription;
    @SerializedName("target_info_journeys_title")
    public String targetInfoJourneysTitle;
    @SerializedName("target_info_xp_description")
    public String targetInfoXpDescription;
    @SerializedName("target_info_xp_title")
    public String targetInfoXpTitle;
    @SerializedName("terms_and_conditions_alert_text")
    public String termsAndConditionsAlertText;
    @SerializedName("terms_and_conditions_alert_title")
    public String termsAndConditionsAlertTitle;
    /**
     * Days, hours, minutes and seconds are separate strings, so each unit word can be localized on
     * its own.
     */
    @SerializedName("time_days")
    public String timeDays;
    @SerializedName("time_ended_title")
    public String timeEndedTitle;
    @SerializedName("time_ends_title")
    public String timeEndsTitle;
    @SerializedName("time_hours")
    public String timeHours;
    @SerializedName("time_minutes")
    public String timeMinutes;
    @SerializedName("time_seconds")
    public String timeSeconds;
    @SerializedName("time_starts_title")
    public String timeStartsTitle;
    /**
     * Unlike most fields, this Java name does not mirror its JSON key. When tracing where the
     * value comes from, search by the key string rather than the field name.
     */
    @SerializedName("your_checkpoint_status")
    public String checkpointStatusText;
    @SerializedName("your_performance")
    public String yourPerformance;
    @SerializedName("try_again_load_challenge")
    public String tryAgainLoadChallenge;
}
