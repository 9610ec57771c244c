/*
 * Holds a challenge ranking read by Gson: the JSON "Leaderboard" array of participants, a
 * "TotalCount" total and a separate "User" entry, all exposed read-only because the class has no
 * setters.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SoldaniaChallengesRanking
{
    @SerializedName("Leaderboard")
    private List<SoldaniaChallengeParticipant> participants;

    @SerializedName("TotalCount")
    private Integer totalCount;

    @SerializedName("User")
    private SoldaniaChallengeParticipant user;

    public List<SoldaniaChallengeParticipant> getParticipants()
    {
        return participants;
    }

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public SoldaniaChallengeParticipant getUser()
    {
        return user;
    }
}
