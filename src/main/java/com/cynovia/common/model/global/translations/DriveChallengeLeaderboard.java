/*
 * Holds the localized strings for the challenge leaderboard and the user comparison view, bound by
 * Gson through the JSON keys in the annotations. Absent keys stay null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveChallengeLeaderboard {
    @SerializedName("all_checkpoints_reached")
    public String allCheckpointsReached;
    @SerializedName("compare_users_other_user")
    public String compareUsersOtherUser;
    @SerializedName("compare_users_target_to_qualify")
    public String compareUsersTargetToQualify;
    @SerializedName("compare_users_versus")
    public String compareUsersVersus;
    @SerializedName("current_user")
    public String currentUser;
    @SerializedName("leaderboard_title")
    public String leaderboardTitle;
    /**
     * The qualifying criteria come as a no/yes pair of separate strings. This class does not
     * decide which one applies.
     */
    @SerializedName("qualifying_criteria_no")
    public String qualifyingCriteriaNo;
    @SerializedName("qualifying_criteria_yes")
    public String qualifyingCriteriaYes;
}
