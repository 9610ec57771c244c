package com.cynovia.common.model.global.translations;

import json.JsonName;

public class DriveChallenge {
    @JsonName("alias_prompt_button_text")
    public String aliasPromptButtonText;
    @JsonName("banner_top_subtitle")
    public String bannerTopSubtitle;
    @JsonName("cell_settings_end_notify_text")
    public String cellSettingsEndNotifyText;
    @JsonName("cell_settings_start_notify_text")
    public String cellSettingsStartNotifyText;
    @JsonName("cell_checkpoint_description")
    public String cellCheckpointDescription;
    @JsonName("cell_checkpoint_title")
    public String cellCheckpointTitle;
    @JsonName("cell_share_challenge_shared_text")
    public String cellShareChallengeSharedText;
    @JsonName("cell_share_challenge_subtitle")
    public String cellShareChallengeSubtitle;
    @JsonName("cell_share_challenge_text")
    public String cellShareChallengeText;
    @JsonName("cell_target_maximise_distance_text")
    public String cellTargetMaximiseDistanceText;
    @JsonName("cell_target_maximise_efficiency_text")
    public String cellTargetMaximiseEfficiencyText;
    @JsonName("cell_target_maximise_xp_text")
    public String cellTargetMaximiseXpText;
    @JsonName("cell_target_title")
    public String cellTargetTitle;
    /**
     * The key and the field name differ here, so a search by field name will not find the
     * translation key.
     */
    @JsonName("challenges_finished_as")
    public String challengesFinishedAs;
    @JsonName("earned_xp")
    public String earnedXp;
    @JsonName("efficiency_text")
    public String efficiencyText;
    @JsonName("ended_not_available")
    public String endedNotAvailable;
    @JsonName("ended_title")
    public String endedTitle;
    @JsonName("ended_title_won")
    public String endedTitleWon;
    @JsonName("ended_user_results")
    public String endedUserResults;
    @JsonName("distance_text")
    public String distanceText;
    @JsonName("join_button")
    public String joinButton;
    @JsonName("join_dialog_checkbox")
    public String joinDialogCheckbox;
    @JsonName("join_dialog_invite_text")
    public String joinDialogInviteText;
    @JsonName("join_dialog_subtitle")
    public String joinDialogSubtitle;
    @JsonName("join_dialog_title")
    public String joinDialogTitle;
    @JsonName("journeys_text")
    public String journeysText;
    @JsonName("leaderboard_num_competitors")
    public String leaderboardNumCompetitors;
    @JsonName("leaderboard_header_active")
    public String leaderboardHeaderActive;
    @JsonName("leaderboard_header_ended")
    public String leaderboardHeaderEnded;
    @JsonName("leaderboard_more_button_text")
    public String leaderboardMoreButtonText;
    @JsonName("not_load_challenge")
    public String notLoadChallenge;
    @JsonName("no_complete_challenge")
    public String noCompleteChallenge;
    @JsonName("reminder_notification_text")
    public String reminderNotificationText;
    @JsonName("rewards_description")
    public String rewardsDescription;
    @JsonName("screen_subtitle_active")
    public String screenSubtitleActive;
    @JsonName("screen_subtitle_available")
    public String screenSubtitleAvailable;
    @JsonName("screen_subtitle_available_joined")
    public String screenSubtitleAvailableJoined;
    @JsonName("screen_subtitle_ended")
    public String screenSubtitleEnded;
    @JsonName("screen_title")
    public String screenTitle;
    @JsonName("spider_acceleration_text")
    public String spiderAccelerationText;
    @JsonName("spider_average_text")
    public String spiderAverageText;
    @JsonName("spider_best_text")
    public String spiderBestText;
    @JsonName("spider_braking_text")
    public String spiderBrakingText;
    @JsonName("spider_efficiency_text")
    public String spiderEfficiencyText;
    @JsonName("spider_smooth_text")
    public String spiderSmoothText;
    @JsonName("target_info_distance_description")
    public String targetInfoDistanceDescription;
    @JsonName("target_info_distance_title")
    public String targetInfoDistanceTitle;
    @JsonName("target_info_efficiency_description")
    public String targetInfoEfficiencyDescription;
    @JsonName("target_info_efficiency_title")
    public String targetInfoEfficiencyTitle;
    @JsonName("target_info_journeys_description")
    public String targetInfoJourneysDescription;
    @JsonName("target_info_journeys_title")
    public String targetInfoJourneysTitle;
    @JsonName("target_info_xp_description")
    public String targetInfoXpDescription;
    @JsonName("target_info_xp_title")
    public String targetInfoXpTitle;
    @JsonName("terms_and_conditions_alert_text")
    public String termsAndConditionsAlertText;
    @JsonName("terms_and_conditions_alert_title")
    public String termsAndConditionsAlertTitle;
    /**
     * The time unit strings are kept separate so that each part of a countdown can be labelled on
     * its own.
     */
    @JsonName("time_days")
    public String timeDays;
    @JsonName("time_ended_title")
    public String timeEndedTitle;
    @JsonName("time_ends_title")
    public String timeEndsTitle;
    @JsonName("time_hours")
    public String timeHours;
    @JsonName("time_minutes")
    public String timeMinutes;
    @JsonName("time_seconds")
    public String timeSeconds;
    @JsonName("time_starts_title")
    public String timeStartsTitle;
    /**
     * The key is "your_checkpoint_status" while the field is checkpointStatusText, so search by
     * the key when tracing it back to the translation data.
     */
    @JsonName("your_checkpoint_status")
    public String checkpointStatusText;
    @JsonName("your_performance")
    public String yourPerformance;
    @JsonName("try_again_load_challenge")
    public String tryAgainLoadChallenge;
}
