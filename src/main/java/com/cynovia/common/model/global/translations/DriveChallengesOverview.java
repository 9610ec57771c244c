package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the strings for the challenge overview. The countdown texts come in singular, plural and
 * under-an-hour forms, in both a "remaining" and an "until start" set.
 */
public class DriveChallengesOverview {
    @JsonName("challenges_active_text")
    public String challengesActiveText;
    @JsonName("challenges_available_text")
    public String challengesAvailableText;
    /**
     * The plural, one-unit and less-than-an-hour keys are separate entries, so adding a unit means
     * adding every form in both sets.
     */
    @JsonName("challenges_days_remaining")
    public String challengesDaysRemaining;
    @JsonName("challenges_days_until_start")
    public String challengesDaysUntilStart;
    @JsonName("challenges_ended_text")
    public String challengesEndedText;
    @JsonName("challenges_efficiency")
    public String challengesEfficiency;
    @JsonName("challenges_hours_remaining")
    public String challengesHoursRemaining;
    @JsonName("challenges_hours_until_start")
    public String challengesHoursUntilStart;
    @JsonName("challenges_less_than_hour_remaining")
    public String challengesLessThanHourRemaining;
    @JsonName("challenges_less_than_hour_until_start")
    public String challengesLessThanHourUntilStart;
    @JsonName("challenges_one_day_remaining")
    public String challengesOneDayRemaining;
    @JsonName("challenges_one_day_until_start")
    public String challengesOneDayUntilStart;
    @JsonName("challenges_one_hour_remaining")
    public String challengesOneHourRemaining;
    @JsonName("challenges_one_hour_until_start")
    public String challengesOneHourUntilStart;
    @JsonName("challenges_xp")
    public String challengesXp;
    @JsonName("no_challenges_subtitle_text")
    public String noChallengesSubtitleText;
    @JsonName("no_challenges_title_text")
    public String noChallengesTitleText;
    @JsonName("no_journeys_subtitle_text")
    public String noJourneysSubtitleText;
    @JsonName("no_journeys_title_text")
    public String noJourneysTitleText;
    @JsonName("no_new_challenges_subtitle")
    public String noNewChallengesSubtitle;
    @JsonName("no_new_challenges_title")
    public String noNewChallengesTitle;
    @JsonName("share_challenge_main_text")
    public String shareChallengeMainText;
    @JsonName("share_challenge_motorist_subtitle")
    public String shareChallengeMotoristSubtitle;
    @JsonName("share_challenge_motorist_title")
    public String shareChallengeMotoristTitle;
    @JsonName("share_challenge_secondary_text")
    public String shareChallengeSecondaryText;
    @JsonName("share_challenge_sponsors_label")
    public String shareChallengeSponsorsLabel;
    /**
     * The qualified and not-qualified texts are two keys; the caller chooses between them.
     */
    @JsonName("share_ended_challenge_main_text_not_qualified")
    public String shareEndedChallengeMainTextNotQualified;
    @JsonName("share_ended_challenge_main_text_qualified")
    public String shareEndedChallengeMainTextQualified;
    @JsonName("share_ended_challenge_secondary_text")
    public String shareEndedChallengeSecondaryText;
    @JsonName("share_ended_challenge_subtitle")
    public String shareEndedChallengeSubtitle;
    @JsonName("challenge_joined")
    public String challengeJoined;
    @JsonName("challenge_detail_no_connection")
    public String challengeDetailNoConnection;
}
