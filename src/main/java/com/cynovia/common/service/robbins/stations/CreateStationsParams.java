/*
 * Carries the fields of a new station as the JSON body for the create-station request, with Gson
 * names matching the server's keys. The constructor fixes the odata.type marker to a Location
 * model and resourceType to Station, so callers cannot change them. The anonymous user id is kept
 * out of the body and is read by the create service to fill the GeneralUserId header.
 */
package com.cynovia.common.service.robbins.stations;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.service.robbins.RobbinsBaseParam;

public class CreateStationsParams extends RobbinsBaseParam {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Address")
    private String address;
    @SerializedName("Type")
    private String type;

    /**
     * Always returns an empty string, independent of the resourceType field, which holds Station.
     */
    public String getResourceTypeForThisApp() {
        return "";
    }

    /**
     * Coordinates are strings here, whereas RobbinsStation reads them back as Double values.
     */
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;
    @SerializedName("ResourceType")
    private String resourceType;
    @SerializedName("IsManualCheckIn")
    private Boolean isManualCheckIn;
    @SerializedName("HasMobilePayments")
    private Boolean mobilePayment;
    @SerializedName("odata.type")
    private String oHttpDataType;

    /**
     * Transient, so Gson leaves it out of the body; CreateStationsWebService sends it as a header.
     */
    private transient String anonymousUserId;

    public CreateStationsParams(String anonymousUserId, String id, String name, String address, String type, String latitude, String longitude, Boolean isManualCheckIn, Boolean mobilePayment){
        super();
        this.anonymousUserId = anonymousUserId;
        this.oHttpDataType = "Robbins.DataModel.Location";
        this.id = id;
        this.name = name;
        this.address=address;
        this.type=type;
        this.latitude =latitude;
        this.longitude = longitude;
        this.resourceType = "Station";
        this.isManualCheckIn = isManualCheckIn;
        this.mobilePayment= mobilePayment;
    }

    public String getAddress() {
        return address;
    }

    public String getAnonymousUserId() {
        return anonymousUserId;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Boolean getManualCheckIn() {
        return isManualCheckIn;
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

    /**
     * Returns the Boolean wrapper as passed to the constructor, so the value may be null.
     */
    public Boolean hasMobilePayments() {
        return mobilePayment;
    }

    public String getoHttpDataType() {
        return oHttpDataType;
    }
}
