/*
 * Holds one driving route as a single object that Gson fills from JSON keys and ORMLite stores as
 * a table row keyed by the route id string. Timing, distance, score and vehicle values are plain
 * fields behind getters and setters. setVehicle copies a vehicle's descriptive fields into the
 * row, so a route keeps them without a link to the vehicle table. Locations and events live in
 * their own tables as foreign collections, and their getters return list copies. equals and
 * hashCode depend only on the route id.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Used to store a route information
 */
@DatabaseTable
public class SoldaniaRoute implements Serializable,Cloneable{
    /**
     * These names are fed into the columnName of the annotations below, so query code can use the
     * constants; changing a value renames the stored column.
     */
    public static final String INITIAL_DATE_COLUMN_NAME = "startDate";
    public static final String VALIDITY_COLUMN_NAME = "validity";
    public static final String ID_COLUMN_NAME = "id";
    public static final String SMOOTH_TRIP_SCORE_COLUMN_NAME = "smoothTripScore";
    public static final String IS_ANALYZED_COLUMN_NAME="isAnalyzed";


    /**
     * Fixed version for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = -2079191602789036667L;

    /**
     * Primary key of the table and the only value used by equals and hashCode; Gson maps it from
     * the JSON key RouteId.
     */
    @DatabaseField(id = true, columnName = ID_COLUMN_NAME)
    @SerializedName("RouteId")
    private String robbinsRouteId;

    // Misc data
    @DatabaseField(columnName = INITIAL_DATE_COLUMN_NAME)
    @SerializedName("StartTime")
    private Date startDate;
    @DatabaseField
    @SerializedName("EndTime")
    private Date endDate;
    @DatabaseField
    @SerializedName("Duration")
    private Long duration;
    /**
     * Marked transient, so Java serialization skips it and Gson, which excludes transient fields
     * by default, neither reads nor writes it, while the annotation still maps it to a column.
     */
    @DatabaseField
    private transient Long pauseDuration;
    @DatabaseField
    @SerializedName("Rating")
    private Integer rating;
    @DatabaseField
    @SerializedName("RouteName")
    private String name;
    /**
     * Transient like pauseDuration, so it is kept out of JSON and Java serialization.
     */
    @DatabaseField
    private transient Integer number;
    @DatabaseField
    @SerializedName("Points")
    private Float points;
    @DatabaseField
    @SerializedName("Destination")
    private String destination;
    @DatabaseField
    @SerializedName("Origin")
    private String origin;
    @DatabaseField
    @SerializedName("Distance")
    private Integer distance;
    /**
     * Transient like pauseDuration, so a value set locally is never sent or received as JSON.
     */
    @DatabaseField
    private transient Integer pauseDistance;
    // Score data
    @DatabaseField
    @SerializedName("HarshBreakingCount")
    private Integer harshBrakingCount;
    @DatabaseField
    @SerializedName("HarshAccelerationCount")
    private Integer harshAccelerationCount;
    @DatabaseField
    @SerializedName("Tier")
    private String tier;
    @DatabaseField
    @SerializedName("HarshAccelerationPercentage")
    private Float harshAccelerationPercentage;
    @DatabaseField
    @SerializedName("HarshBreakingPercentage")
    private Float harshBreakingPercentage;
    /**
     * Uses the shared column constant so queries on the score can name the column through
     * SMOOTH_TRIP_SCORE_COLUMN_NAME.
     */
    @SerializedName("SmoothTripScore")
    @DatabaseField(columnName = SMOOTH_TRIP_SCORE_COLUMN_NAME)
    private Integer smoothTripScore;
    // Vehicle data
    @DatabaseField
    @SerializedName("VehicleId")
    private String vehicleRobbinsId;
    @DatabaseField
    @SerializedName("VehicleName")
    private String vehicleName;
    @DatabaseField
    @SerializedName("VehicleImageUrl")
    private String vehicleImageUrl;
    @DatabaseField
    @SerializedName("VehicleMake")
    private String vehicleManufacturer;


    // Other data
    @ForeignCollectionField(orderColumnName = "timestamp")
    @SerializedName("Locations")
    private Collection<SoldaniaLocation> locationList;
    /**
     * Events come from a foreign collection with no order column, unlike locationList, which
     * ORMLite orders by its timestamp column.
     */
    @ForeignCollectionField()
    @SerializedName("Events")
    private Collection<SoldaniaEvent> eventList;
    // Flags
    @DatabaseField
    private Boolean uploaded;
    /**
     * Transient, so Gson leaves it out; null here reads as false through isAnalyzed().
     */
    @DatabaseField(columnName = IS_ANALYZED_COLUMN_NAME)
    private transient Boolean isAnalyzed;
    @DatabaseField(columnName = VALIDITY_COLUMN_NAME)
    private String validity;
    /**
     * Returns a shallow copy: Object.clone() already copies every field, smoothTripScore included,
     * and the assignments below set the same values again.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        SoldaniaRoute soldaniaRoute=(SoldaniaRoute)super.clone();

        soldaniaRoute.robbinsRouteId=robbinsRouteId;
        soldaniaRoute.startDate=startDate;
        soldaniaRoute.endDate = endDate;
        soldaniaRoute.duration = duration;
        soldaniaRoute.pauseDuration = pauseDuration;
        soldaniaRoute.name = name;
        soldaniaRoute.number = number;
        soldaniaRoute.origin = origin;
        soldaniaRoute.destination = destination;
        soldaniaRoute.distance = distance;
        soldaniaRoute.pauseDistance = pauseDistance;
        soldaniaRoute.rating = rating;
        soldaniaRoute.points = points;
        soldaniaRoute.harshAccelerationCount = harshAccelerationCount;
        soldaniaRoute.harshBrakingCount = harshBrakingCount;
        soldaniaRoute.tier = tier;
        soldaniaRoute.harshAccelerationPercentage = harshAccelerationPercentage;
        soldaniaRoute.harshBreakingPercentage = harshBreakingPercentage;
        soldaniaRoute.vehicleName = vehicleName;
        soldaniaRoute.vehicleImageUrl = vehicleImageUrl;
        soldaniaRoute.vehicleManufacturer = vehicleManufacturer;
        soldaniaRoute.vehicleRobbinsId = vehicleRobbinsId;


        // Collections and Date objects are shared, not copied, so adding a location to the clone's
        // collection also changes what the original holds.
        soldaniaRoute.locationList=locationList;
        soldaniaRoute.eventList=eventList;
        soldaniaRoute.uploaded=uploaded;
        soldaniaRoute.isAnalyzed=isAnalyzed;

        soldaniaRoute.validity=validity;



        return soldaniaRoute;
    }


    /**
     * Two routes are equal when their route ids match, whatever their other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SoldaniaRoute route = (SoldaniaRoute) o;

        // For example, two routes with id "r1" but different names are equal. Two routes that both
        // have a null id are also equal to each other.
        return robbinsRouteId != null ? robbinsRouteId.equals(route.robbinsRouteId) : route.robbinsRouteId == null;

    }

    /**
     * Returns a new ArrayList built from the stored collection, so changes to the returned list do
     * not reach the stored events. A null collection gives an empty list rather than null.
     */
    public List<SoldaniaEvent> getEventList() {
        if (eventList != null) {
            return new ArrayList<>(eventList);
        }
        return new ArrayList<>();
    }

    /**
     * Same copying and null handling as getEventList; the order is whatever the collection yields,
     * which for ORMLite loads follows the timestamp column.
     */
    public List<SoldaniaLocation> getLocationList() {
        if (locationList != null) {
            return new ArrayList<>(locationList);
        }
        return new ArrayList<>();
    }

    /**
     * A null flag, as on a row saved before the flag was set, counts as not uploaded.
     */
    public boolean isUploaded() {
        if (uploaded == null) {
            return false;
        }
        return uploaded;
    }

    /**
     * Copies four values from the vehicle into this route's own columns; later changes to the
     * vehicle are not reflected here. A null vehicle throws NullPointerException. The id taken is
     * getRobbinsId(), not getId().
     */
    public void setVehicle(SoldaniaVehicle vehicle) {
        this.vehicleRobbinsId = vehicle.getRobbinsId();
        this.vehicleName = vehicle.getName();
        this.vehicleManufacturer = vehicle.getManufacturer();
        this.vehicleImageUrl = vehicle.getImageUrl();
    }

    /**
     * @return the destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     * @return the distance
     */
    public Integer getDistance() {
        return distance;
    }

    /**
     * @return the duration
     */
    public Long getDuration() {
        return duration;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * @return the harshAccelerationCount
     */
    public Integer getHarshAccelerationCount() {
        return harshAccelerationCount;
    }

    /**
     * @return the harshAccelerationPercentage
     */
    public Float getHarshAccelerationPercentage() {
        return harshAccelerationPercentage;
    }

    /**
     * @return the harshBrakingCount
     */
    public Integer getHarshBrakingCount() {
        return harshBrakingCount;
    }

    /**
     * @return the harshBreakingPercentage
     */
    public Float getHarshBreakingPercentage() {
        return harshBreakingPercentage;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    public Integer getNumber() {
        return number;
    }

    public String getOrigin() {
        return origin;
    }

    public Integer getPauseDistance() {
        return pauseDistance;
    }

    public Long getPauseDuration() {
        return pauseDuration;
    }


    /**
     * @return the points
     */
    public Float getPoints() {
        return points;
    }

    /**
     * @return the rating
     */
    public Integer getRating() {
        return rating;
    }

    /**
     * @return the robbinsRouteId
     */
    public String getRobbinsRouteId() {
        return robbinsRouteId;
    }

    public Integer getSmoothTripScore() {
        return smoothTripScore;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getTier() {
        return tier;
    }

    public String getValidity() {
        return validity;
    }

    /**
     * @return the vehicleImageUrl
     */
    public String getVehicleImageUrl() {
        return vehicleImageUrl;
    }

    /**
     * @return the vehicleManufacturer
     */
    public String getVehicleManufacturer() {
        return vehicleManufacturer;
    }

    /**
     * @return the vehicleName
     */
    public String getVehicleName() {
        return vehicleName;
    }

    /**
     * @return the vehicleRobbinsId
     */
    public String getVehicleRobbinsId() {
        return vehicleRobbinsId;
    }

    /**
     * Matches equals: the hash comes from the route id alone, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return robbinsRouteId != null ? robbinsRouteId.hashCode() : 0;
    }

    /**
     * Unboxes the nullable flag so callers get false instead of null.
     */
    public Boolean isAnalyzed() {
        return isAnalyzed==null?false:isAnalyzed;
    }

    public void setAnalyzed(Boolean analyzed) {
        isAnalyzed = analyzed;
    }

    /**
     * @param destination the destination to set
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * @param distance the distance to set
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    /**
     * @param duration the duration to set
     */
    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Stores the given collection as is; only the getter copies it.
     */
    public void setEventList(Collection<SoldaniaEvent> eventList) {
        this.eventList = eventList;
    }

    /**
     * @param harshAccelerationCount the harshAccelerationCount to set
     */
    public void setHarshAccelerationCount(Integer harshAccelerationCount) {
        this.harshAccelerationCount = harshAccelerationCount;
    }

    /**
     * @param harshAccelerationPercentage the harshAccelerationPercentage to set
     */
    public void setHarshAccelerationPercentage(Float harshAccelerationPercentage) {
        this.harshAccelerationPercentage = harshAccelerationPercentage;
    }

    /**
     * @param harshBrakingCount the harshBrakingCount to set
     */
    public void setHarshBrakingCount(Integer harshBrakingCount) {
        this.harshBrakingCount = harshBrakingCount;
    }

    /**
     * @param harshBreakingPercentage the harshBreakingPercentage to set
     */
    public void setHarshBreakingPercentage(Float harshBreakingPercentage) {
        this.harshBreakingPercentage = harshBreakingPercentage;
    }

    public void setLocationList(Collection<SoldaniaLocation> locationList) {
        this.locationList = locationList;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPauseDistance(Integer pauseDistance) {
        this.pauseDistance = pauseDistance;
    }

    public void setPauseDuration(Long pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    /**
     * @param points the points to set
     */
    public void setPoints(Float points) {
        this.points = points;
    }

    /**
     * @param rating the rating to set
     */
    public void setRating(Integer rating) {
        this.rating = rating;
    }

    /**
     * @param soldaniaRouteId the robbinsRouteId to set
     */
    public void setRobbinsRouteId(String soldaniaRouteId) {
        // Changing the id changes the primary key and the equals/hashCode result, so a route
        // already held in a hash-based set or map will no longer be found there.
        this.robbinsRouteId = soldaniaRouteId;
    }

    public void setSmoothTripScore(Integer smoothTripScore) {
        this.smoothTripScore = smoothTripScore;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
