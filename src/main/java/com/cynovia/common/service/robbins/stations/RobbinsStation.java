package com.cynovia.common.service.robbins.stations;

import serialization.JsonName;

/**
 * Equality and hash use only id, yet compareTo orders by check-in data, so the ordering is not
 * consistent with equals.
 */
public class RobbinsStation implements Comparable<RobbinsStation> {

    @JsonName("Id")
    private String id;

    @JsonName("Name")
    private String name;

    @JsonName("Latitude")
    private Double latitude;

    @JsonName("Longitude")
    private Double longitude;

    @JsonName("Address")
    private String address;

    @JsonName("CheckInCount")
    private Integer checkInCount;

    @JsonName("IsManualCheckIn")
    private Boolean isManualCheckIn;

    @JsonName("Type")
    private String type;

    @JsonName("ResourceType")
    private String resourceType;

    @JsonName("HasMobilePayments")
    private Boolean mobilePayment;

    /**
     * Two stations with null ids compare equal.
     */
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
        // A null count counts as 0, for example null versus 3 puts the station with 3 first.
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
        // A missing flag defaults to manual check-in.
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
