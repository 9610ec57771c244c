package com.telnono.motoristphoenix.model.soldania;

import json.JsonName;

import java.util.List;

/**
 * Response model for a challenge leaderboard, filled from JSON by field name; every getter may
 * return null when the key is absent.
 */
public class SoldaniaChallengesRanking
{
    @JsonName("Leaderboard")
    private List<SoldaniaChallengeParticipant> participants;

    @JsonName("TotalCount")
    private Integer totalCount;

    @JsonName("User")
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
