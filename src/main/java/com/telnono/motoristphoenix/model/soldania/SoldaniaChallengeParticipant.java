/*
 * Holds one participant's standing in a challenge as Gson reads it: position, scores, avatar and
 * tier. Its getters turn missing numbers into 0, missing flags into false and a missing tier into
 * Bronze, while name, avatar and userId come back as received, possibly null.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>
 * An object that represents a Soldania challenge participant.
 * </p>
 */
public class SoldaniaChallengeParticipant implements Serializable
{

    private static final long serialVersionUID = 7685335830078484603L;

    @SerializedName("Position")
    private Integer position;

    @SerializedName("CheckpointsMet")
    private Boolean checkpointsMet;

    @SerializedName("UserName")
    private String name;

    @SerializedName("UserAvatar")
    private String avatar;

    @SerializedName("Efficiency")
    private Integer efficiency;

    /**
     * Distance is a whole number here, while SoldaniaChallenge keeps its distance as a Float, so
     * the same metric has different types in the two classes.
     */
    @SerializedName("Distance")
    private Integer distance;

    @SerializedName("Journeys")
    private Integer journeys;

    @SerializedName("XP")
    private Integer experiencePoints;

    @SerializedName("UserId")
    private String userId;

    /**
     * isCurrentUser maps a missing value to false, so a row without this key never counts as the
     * current user.
     */
    @SerializedName("IsCurrentUser")
    private Boolean isCurrentUser;

    @SerializedName("Tier")
    private SoldaniaRatingLevel tier;

    public Boolean areCheckpointsMet()
    {
        return checkpointsMet == null ? false : checkpointsMet;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public Integer getDistance()
    {
        return distance == null? 0 :distance;
    }

    public Integer getEfficiency()
    {
        return efficiency == null? 0 :efficiency;
    }

    public Integer getExperiencePoints()
    {
        return experiencePoints == null? 0 : experiencePoints;
    }

    public Integer getJourneys()
    {
        return journeys == null ? 0 : journeys;
    }

    public String getName()
    {
        return name;
    }

    public Integer getPosition()
    {
        return position == null? 0 : position;
    }

    public SoldaniaRatingLevel getTier()
    {
        return tier == null ? SoldaniaRatingLevel.Bronze : tier;
    }

    public String getUserId()
    {
        return userId;
    }

    public Boolean isCurrentUser()
    {
        return isCurrentUser != null ? isCurrentUser : false;
    }

}
