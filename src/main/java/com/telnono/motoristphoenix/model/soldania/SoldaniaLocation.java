/*
 * Records one GPS sample, built either from an Android Location and its route or from compact JSON
 * keys by Gson, and stored by ORMLite with foreign links to a route and an event. compareTo orders
 * samples by timestamp alone, which is what SoldaniaEvent.getLocations sorts by. equals, by
 * contrast, needs the same timestamp and routes reporting equal getRobbinsRouteId values.
 * smoothEvent has no database column, so its value is not kept in the stored row.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import android.location.Location;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class SoldaniaLocation implements Comparable<SoldaniaLocation>, Serializable
{
    /**
     * This value matches SoldaniaEvent.ROUTE_COLUMN_NAME, though this column holds the event
     * reference.
     */
    public static final String EVENT_COLUMN_NAME = "event_route";
    public static final String ROUTE_COLUMN_NAME = "location_route";
    /**
     * The column name differs from the field name smoothValue, so queries must use this constant.
     */
    public static final String SMOOTH_VALUE_COLUMN_NAME = "smoothEventsKm";
    public static final String TIMESTAMP_COLUMN_NAME = "timestamp";
    private static final long serialVersionUID = -2219494854093784651L;

    @SerializedName("a")
    @DatabaseField
    private Float acceleration;

    @SerializedName("accu")
    @DatabaseField
    private Float accuracy;

    /**
     * transient keeps the event and route links out of Gson and Java serialization; ORMLite stores
     * their ids in indexed columns, so lookups by event or route can use them.
     */
    @DatabaseField(columnName = EVENT_COLUMN_NAME, foreign = true, index = true)
    private transient SoldaniaEvent event;

    @SerializedName("avgV")
    @DatabaseField
    private Float filteredSpeed;

    @SerializedName("h")
    @DatabaseField
    private Float heading;

    /**
     * A location built from JSON or the constructors has a null id until ORMLite saves it.
     */
    @DatabaseField(generatedId = true)
    private transient Long id;

    @SerializedName("alt")
    @DatabaseField
    private Double altitude;

    @SerializedName("lat")
    @DatabaseField
    private Double latitude;

    @SerializedName("lng")
    @DatabaseField
    private Double longitude;

    @DatabaseField(columnName = ROUTE_COLUMN_NAME, foreign = true, index = true)
    private transient SoldaniaRoute route;

    private Boolean smoothEvent;

    @DatabaseField(columnName = SMOOTH_VALUE_COLUMN_NAME)
    @SerializedName("sv")
    private Integer smoothValue;

    /**
     * The speed of the device over ground in meters/second.
     */
    @SerializedName("v")
    @DatabaseField
    private Float speed;

    /**
     * When built from a device fix, this holds Location.getTime, in milliseconds since the epoch,
     * and it is the sort key for compareTo.
     */
    @DatabaseField(columnName = TIMESTAMP_COLUMN_NAME)
    @SerializedName("t")
    private Long timestamp;


    /**
     * ORMLite and Gson create instances through this no-argument constructor before filling in the
     * fields.
     */
    public SoldaniaLocation()
    {
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        SoldaniaLocation location = (SoldaniaLocation) o;

        // The timestamp is dereferenced directly, so equals expects it to be set.
        if (!timestamp.equals(location.timestamp))
        {
            return false;
        }

        // A matching timestamp is not enough: both locations need a route, and the route ids must
        // be equal; a location without a route is equal only to itself.
        return route != null && location.route != null && this.route.getRobbinsRouteId().equals(location.route.getRobbinsRouteId());

    }

    @Override
    public int hashCode()
    {
        // Both timestamp and route are dereferenced, so both must be set before a location goes
        // into a hash-based collection.
        int result = timestamp.hashCode();
        result = 31 * result + route.hashCode();
        return result;
    }

    /**
     * Class constructor with initialization
     *
     * @param location {@link android.location.Location} whose values are copied
     */
    public SoldaniaLocation(Location location, SoldaniaRoute route)
    {
        // Copies the fix as Location reports it, with speed in metres per second and bearing in
        // degrees; acceleration, filteredSpeed, smoothValue and event stay null.
        timestamp = location.getTime();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        altitude = location.getAltitude();
        speed = location.getSpeed();
        accuracy = location.getAccuracy();
        heading = location.getBearing();
        this.route = route;
    }

    @Override
    public int compareTo(SoldaniaLocation location)
    {
        // Sorts ascending by timestamp; for example, 1000 comes before 2000, and equal timestamps
        // compare as 0.
        return getTimestamp().compareTo(location.getTimestamp());
    }

    public Float getAcceleration()
    {
        return acceleration;
    }

    public Float getAccuracy()
    {
        return accuracy;
    }

    public Double getAltitude()
    {
        return altitude;
    }

    public SoldaniaEvent getEvent()
    {
        return event;
    }

    public Float getFilteredSpeed()
    {
        return filteredSpeed;
    }

    public Float getHeading()
    {
        return heading;
    }

    public Long getId()
    {
        return id;
    }

    public Double getLatitude()
    {
        return latitude;
    }

    public Double getLongitude()
    {
        return longitude;
    }

    public SoldaniaRoute getRoute()
    {
        return route;
    }

    public Integer getSmoothValue()
    {
        return smoothValue;
    }

    public float getSpeed()
    {
        // A missing speed reads as 0, so callers get a primitive without a null check.
        return speed != null ? speed : 0;
    }

    public Long getTimestamp()
    {
        return timestamp;
    }

    public Boolean isSmoothEvent()
    {
        return smoothEvent;
    }

    public void setAcceleration(Float acceleration)
    {
        this.acceleration = acceleration;
    }

    public void setAccuracy(Float accuracy)
    {
        this.accuracy = accuracy;
    }

    public void setAltitude(Double altitude)
    {
        this.altitude = altitude;
    }

    public void setEvent(SoldaniaEvent event)
    {
        this.event = event;
    }

    public void setFilteredSpeed(Float filteredSpeed)
    {
        this.filteredSpeed = filteredSpeed;
    }

    public void setHeading(Float heading)
    {
        this.heading = heading;
    }

    public void setLatitude(Double latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude)
    {
        this.longitude = longitude;
    }

    public void setRoute(SoldaniaRoute route)
    {
        this.route = route;
    }

    public void setSmoothEvent(Boolean smoothEvent)
    {
        this.smoothEvent = smoothEvent;
    }

    public void setSmoothValue(Integer smoothValue)
    {
        this.smoothValue = smoothValue;
    }

    public void setSpeed(float speed)
    {
        // The float is boxed here, so after setSpeed the field is no longer null.
        this.speed = speed;
    }

    public void setTimestamp(Long timestamp)
    {
        this.timestamp = timestamp;
    }
}
