package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

/**
 * Another user's driving statistics; the numeric getters turn absent values into 0 and the name
 * into an empty string.
 */
public class SoldaniaOtherUser
{
    @SerializedName("Acceleration")
    private Float acceleration;

    @SerializedName("Braking")
    private Float braking;

    @SerializedName("Distance")
    private Integer distance;

    @SerializedName("Efficiency")
    private Float efficiency;

    @SerializedName("Journeys")
    private Integer journeys;

    @SerializedName("Smooth")
    private Float smooth;

    @SerializedName("Tier")
    private String tier;

    @SerializedName("Time")
    private Long time;

    @SerializedName("UserAvatar")
    private String userAvatar;

    @SerializedName("UserName")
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
