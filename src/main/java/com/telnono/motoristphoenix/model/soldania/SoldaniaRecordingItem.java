/*
 * Bundles a snapshot of a recording: the latest location, a location count, distance, top speed,
 * start time and paused duration. Every value is fixed in the constructor and only read back
 * through getters, since the class has no setters. It implements Serializable, so the whole
 * snapshot can be written out as one object.
 */
package com.telnono.motoristphoenix.model.soldania;

import java.io.Serializable;

public class SoldaniaRecordingItem implements Serializable
{
    private static final long serialVersionUID = -1783936591960087182L;
    /**
     * The location is kept by reference, not copied, so later changes to that object show through
     * getLocation.
     */
    private SoldaniaLocation location;

    private int locationCount;

    private float distance;

    private float maxSpeed;

    private long startTime;

    private long pauseDuration;

    public SoldaniaRecordingItem(SoldaniaLocation location,
                                   int locationCount,
                                   float distance,
                                   float maxSpeed,
                                   long startTime, long pauseDuration)
    {
        this.location = location;
        this.locationCount = locationCount;
        this.distance = distance;
        this.maxSpeed = maxSpeed;
        this.startTime = startTime;
        this.pauseDuration = pauseDuration;
    }

    public float getDistance()
    {
        return distance;
    }

    public SoldaniaLocation getLocation()
    {
        return location;
    }

    public int getLocationCount()
    {
        return locationCount;
    }

    public float getMaxSpeed()
    {
        return maxSpeed;
    }

    public long getPauseDuration()
    {
        return pauseDuration;
    }

    public long getStartTime()
    {
        return startTime;
    }
}
