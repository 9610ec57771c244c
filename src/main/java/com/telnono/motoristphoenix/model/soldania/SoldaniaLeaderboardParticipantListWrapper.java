/*
 * Wraps a Gson-read response holding the "Rankings" participants, the total user count and the
 * user's position. getParticipantList builds a new list on each call, empty when the array was
 * absent, so callers can change it without touching the stored collection.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SoldaniaLeaderboardParticipantListWrapper
{
    @SerializedName("Rankings")
    private Collection<SoldaniaLeaderboardParticipant> participantList;

    @SerializedName("NumberOfUsers")
    private Integer numberOfUsers;

    @SerializedName("UserPosition")
    private Integer userPosition;

    public List<SoldaniaLeaderboardParticipant> getParticipantList()
    {
        if (participantList != null)
        {
            return new ArrayList<>(participantList);
        }
        else
        {
            return new ArrayList<>();
        }
    }

    public Integer getNumberOfUsers()
    {
        return numberOfUsers;
    }

    public Integer getUserPosition()
    {
        return userPosition;
    }
}
