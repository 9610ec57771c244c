/*
 * Holds one leaderboard entry as Gson reads it from JSON whose keys start with a capital letter,
 * so each field needs its SerializedName. Numeric and flag fields are boxed, so a key missing from
 * the JSON leaves null rather than zero. isCurrentUser is the only accessor that turns null into a
 * value.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of a journey leaderboard ranking: the driver's account, position, name, tier and the
 * values the ranking can be ordered by.
 */
public class SoldaniaLeaderboardParticipant implements Serializable
{

    @SerializedName("AccountId")
    private String accountId;

    /**
     * Position in the ranking as sent; null when the answer has no Position key.
     */
    @SerializedName("Position")
    private Integer position;

    @SerializedName("UserName")
    private String name;

    @SerializedName("UserAvatar")
    private String avatar;

    @SerializedName("Efficiency")
    private Float efficiency;

    @SerializedName("Distance")
    private Integer distance;

    @SerializedName("Points")
    private Float points;

    @SerializedName("Tier")
    private String tier;

    @SerializedName("IsCurrentUser")
    private Boolean isCurrentUser;

    public String getAccountId()
    {
        return accountId;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }

    public Integer getPosition()
    {
        return position;
    }

    public void setPosition(Integer position)
    {
        this.position = position;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public Float getEfficiency()
    {
        return efficiency;
    }

    /**
     * Takes a primitive, so this setter can never put null back. The getter still returns the
     * boxed value, which is null if the field was never set, and unboxing that null throws.
     * setDistance and setPoints work the same way.
     */
    public void setEfficiency(float efficiency)
    {
        this.efficiency = efficiency;
    }

    public Integer getDistance()
    {
        return distance;
    }

    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    public Float getPoints()
    {
        return points;
    }

    public void setPoints(float points)
    {
        this.points = points;
    }

    public String getTier()
    {
        return tier;
    }

    public void setTier(String tier)
    {
        this.tier = tier;
    }

    /**
     * Null and false both read as false, so a row with no IsCurrentUser key is treated as another
     * driver.
     */
    public boolean isCurrentUser()
    {
        return isCurrentUser != null && isCurrentUser;
    }
}
