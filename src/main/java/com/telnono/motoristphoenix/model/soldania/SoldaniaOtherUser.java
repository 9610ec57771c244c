package com.telnono.motoristphoenix.model.soldania;

import json.JsonName;

/**
 * Another user's driving statistics; the numeric getters turn absent values into 0 and the name
 * into an empty string.
 */
public class SoldaniaOtherUser
{
    @JsonName("Acceleration")
    private Float acceleration;

    @JsonName("Braking")
    private Float braking;

    @JsonName("Distance")
    private Integer distance;

    @JsonName("Efficiency")
    private Float efficiency;

    @JsonName("Journeys")
    private Integer journeys;

    @JsonName("Smooth")
    private Float smooth;

    @JsonName("Tier")
    private String tier;

    @JsonName("Time")
    private Long time;

    @JsonName("UserAvatar")
    private String userAvatar;

    @JsonName("UserName")
    private String userName;

    /**
     * Get the acceleration rating
     *
     * @return The rating, or 0 if unknown
     */
    public float getAcceleration()
    {
        return acceleration != null ? acceleration : 0;
    }

    /**
     * Get the braking rating
     *
     * @return The rating, or 0 if unknown
     */
    public float getBraking()
    {
        return braking != null ? braking : 0;
    }

    /**
     * Get the total distance
     *
     * @return The distance, or 0 if unknown
     */
    public int getDistance()
    {
        return distance != null ? distance : 0;
    }

    /**
     * Returns 0 when unknown.
     */
    public float getEfficiency()
    {
        return efficiency != null ? efficiency : 0;
    }

    /**
     * Get the total amount of journeys recorded
     *
     * @return The amount of journeys
     */
    public int getJourneys()
    {
        return journeys != null ? journeys : 0;
    }

    /**
     * Returns 0 when unknown.
     */
    public float getSmooth()
    {
        return smooth != null ? smooth : 0;
    }

    public String getTier()
    {
        return tier;
    }

    /**
     * Get the total time of all journeys
     *
     * @return Total time of journeys
     */
    public long getTime()
    {
        return time != null ? time : 0;
    }

    public String getUserAvatar()
    {
        return userAvatar;
    }

    /**
     * Gets the user name
     *
     * @return The user name
     */
    public String getUserName()
    {
        return userName == null ? "" : userName;
    }

}
