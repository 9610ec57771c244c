/*
 * Holds the localized strings for the challenges overview list, including countdown labels, empty
 * states and share texts. Gson fills each public String field from the JSON key named in its
 * annotation. The class holds values only, so any choice between variants, such as remaining
 * versus until-start, is made by whatever reads these fields. A key missing from the JSON leaves
 * its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveChallengesOverview {
    @SerializedName("challenges_active_text")
    public String challengesActiveText;
    @SerializedName("challenges_available_text")
    public String challengesAvailableText;
    /**
     * There are ten countdown strings: five granularities (days, one day, hours, one hour, less
     * than an hour), each in a remaining form and an until-start form. Picking one from the time
     * left is not done in this class.
     */
    @SerializedName("challenges_days_remaining")
    public String challengesDaysRemaining;
    @SerializedName("challenges_days_until_start")
    public String challengesDaysUntilStart;
    @SerializedName("challenges_ended_text")
    public String challengesEndedText;
    @SerializedName("challenges_efficiency")
    public String challengesEfficiency;
    @SerializedName("challenges_hours_remaining")
    public String challengesHoursRemaining;
    @SerializedName("challenges_hours_until_start")
    public String challengesHoursUntilStart;
    @SerializedName("challenges_less_than_hour_remaining")
    public String challengesLessThanHourRemaining;
    @SerializedName("challenges_less_than_hour_until_start")
    public String challengesLessThanHourUntilStart;
    @SerializedName("challenges_one_day_remaining")
    public String challengesOneDayRemaining;
    @SerializedName("challenges_one_day_until_start")
    public String challengesOneDayUntilStart;
    @SerializedName("challenges_one_hour_remaining")
    public String challengesOneHourRemaining;
    @SerializedName("challenges_one_hour_until_start")
    public String challengesOneHourUntilStart;
    @SerializedName("challenges_xp")
    public String challengesXp;
    /**
     * The two empty-state title/subtitle pairs are for no challenges and no journeys. A third pair
     * for no new challenges follows.
     */
    @SerializedName("no_challenges_subtitle_text")
    public String noChallengesSubtitleText;
    @SerializedName("no_challenges_title_text")
    public String noChallengesTitleText;
    @SerializedName("no_journeys_subtitle_text")
    public String noJourneysSubtitleText;
    @SerializedName("no_journeys_title_text")
    public String noJourneysTitleText;
    @SerializedName("no_new_challenges_subtitle")
    public String noNewChallengesSubtitle;
    @SerializedName("no_new_challenges_title")
    public String noNewChallengesTitle;
    @SerializedName("share_challenge_main_text")
    public String shareChallengeMainText;
    @SerializedName("share_challenge_motorist_subtitle")
    public String shareChallengeMotoristSubtitle;
    @SerializedName("share_challenge_motorist_title")
    public String shareChallengeMotoristTitle;
    @SerializedName("share_challenge_secondary_text")
    public String shareChallengeSecondaryText;
    @SerializedName("share_challenge_sponsors_label")
    public String shareChallengeSponsorsLabel;
    /**
     * The ended-challenge share text has separate qualified and not-qualified versions under
     * distinct keys. Both can be null on their own.
     */
    @SerializedName("share_ended_challenge_main_text_not_qualified")
    public String shareEndedChallengeMainTextNotQualified;
    @SerializedName("share_ended_challenge_main_text_qualified")
    public String shareEndedChallengeMainTextQualified;
    @SerializedName("share_ended_challenge_secondary_text")
    public String shareEndedChallengeSecondaryText;
    @SerializedName("share_ended_challenge_subtitle")
    public String shareEndedChallengeSubtitle;
    /**
     * Both of these keys sit outside the challenges_ prefix pattern, so they stay independent
     * fields matched only by their exact key strings.
     */
    @SerializedName("challenge_joined")
    public String challengeJoined;
    @SerializedName("challenge_detail_no_connection")
    public String challengeDetailNoConnection;
}
