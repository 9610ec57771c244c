package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the strings for the challenge leaderboard and the user comparison. The yes/no qualifying
 * fields come as a pair, one for each answer.
 */
public class DriveChallengeLeaderboard {
    @JsonName("all_checkpoints_reached")
    public String allCheckpointsReached;
    @JsonName("compare_users_other_user")
    public String compareUsersOtherUser;
    @JsonName("compare_users_target_to_qualify")
    public String compareUsersTargetToQualify;
    @JsonName("compare_users_versus")
    public String compareUsersVersus;
    @JsonName("current_user")
    public String currentUser;
    @JsonName("leaderboard_title")
    public String leaderboardTitle;
    @JsonName("qualifying_criteria_no")
    public String qualifyingCriteriaNo;
    @JsonName("qualifying_criteria_yes")
    public String qualifyingCriteriaYes;
}
