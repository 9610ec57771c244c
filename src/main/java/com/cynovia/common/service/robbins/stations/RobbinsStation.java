/*
 * Models one station from the server's Locations response, with fields filled by Gson. Equality
 * and hashing use only the id, so two stations with the same id count as equal whatever their
 * other fields hold. The natural ordering puts manual check-in stations first, then higher
 * check-in counts. Null flags and counts are given defaults in their getters so that comparison
 * never sees null.
 */
package com.cynovia.common.service.robbins.stations;

import com.google.gson.annotations.SerializedName;

public class RobbinsStation implements Comparable<RobbinsStation> {

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Latitude")
    private Double latitude;

    @SerializedName("Longitude")
    private Double longitude;

    @SerializedName("Address")
    private String address;

    @SerializedName("CheckInCount")
    private Integer checkInCount;

    @SerializedName("IsManualCheckIn")
    private Boolean isManualCheckIn;

    @SerializedName("Type")
    private String type;

    @SerializedName("ResourceType")
    private String resourceType;

    @SerializedName("HasMobilePayments")
    private Boolean mobilePayment;

    @Override
    public boolean equals(Object o) {
        // self check
        if (this == o)
            return true;
        // null check
        if (o == null)
            return false;
        // type check and cast
        if (getClass() != o.getClass())
            return false;

        RobbinsStation station = (RobbinsStation) o;

        // field comparison

        return (id != null) ? (id.equals(station.id)) : (station.id == null);
    }

    @Override
    public int compareTo(RobbinsStation o) {
        // Manual check-in first, then check-in count - in decreasing order
        int compareValue = o.getIsManualCheckIn().compareTo(this.getIsManualCheckIn());
        if (compareValue != 0) {
            return compareValue;
        }
        // Sorts by descending count: a station with count 3 against one with 7 gives
        // 7.compareTo(3), which is 1, placing the count-7 station first. Stations with different
        // ids but equal flags and counts compare as 0.
        return o.getCheckInCount().compareTo(this.getCheckInCount());

    }

    public String getAddress() {
        return address;
    }

    public Integer getCheckInCount() {
        return checkInCount == null ? 0 : checkInCount;
    }

    public String getId() {
        return id;
    }


    public Boolean getIsManualCheckIn() {
        // A missing flag counts as manual check-in, so such stations sort with the manual group.
        return (isManualCheckIn == null) ? true : isManualCheckIn;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getResourceType() {
        return resourceType;
    }


    public String getType() {
        return type;
    }

    public boolean hasMobilePayment() {
        return (mobilePayment == null) ? false : mobilePayment;
    }

    @Override
    public int hashCode() {
        return (id != null) ? id.hashCode() : 0;
    }

}
