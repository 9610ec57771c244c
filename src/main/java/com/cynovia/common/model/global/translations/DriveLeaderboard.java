package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the leaderboard strings, with one label for each ranking metric.
 */
public class DriveLeaderboard {
    @JsonName("drive_leaderboard_distance")
    public String driveLeaderboardDistance;
    @JsonName("drive_leaderboard_efficiency")
    public String driveLeaderboardEfficiency;
    @JsonName("drive_leaderboard_xp")
    public String driveLeaderboardXp;
    @JsonName("market_leaderboard_text")
    public String marketLeaderboardText;
    @JsonName("leaderboard_text")
    public String leaderboardText;
    @JsonName("user_number")
    public String userNumber;
    @JsonName("no_leaderboards_title")
    public String noLeaderboardsTitle;
    @JsonName("anonymous_text")
    public String anonymousText;
}
