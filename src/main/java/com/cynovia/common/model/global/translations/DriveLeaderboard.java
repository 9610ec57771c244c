/*
 * Holds the leaderboard strings, mapped by Gson from JSON keys onto public String fields.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveLeaderboard {
    /**
     * The three leaderboard labels cover distance, efficiency and XP. They are independent
     * strings, and nothing here links them.
     */
    @SerializedName("drive_leaderboard_distance")
    public String driveLeaderboardDistance;
    @SerializedName("drive_leaderboard_efficiency")
    public String driveLeaderboardEfficiency;
    @SerializedName("drive_leaderboard_xp")
    public String driveLeaderboardXp;
    @SerializedName("market_leaderboard_text")
    public String marketLeaderboardText;
    @SerializedName("leaderboard_text")
    public String leaderboardText;
    @SerializedName("user_number")
    public String userNumber;
    @SerializedName("no_leaderboards_title")
    public String noLeaderboardsTitle;
    @SerializedName("anonymous_text")
    public String anonymousText;
}
