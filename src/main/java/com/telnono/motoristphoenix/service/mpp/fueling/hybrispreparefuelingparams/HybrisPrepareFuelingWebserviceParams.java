package com.telnono.motoristphoenix.service.mpp.fueling.hybrispreparefuelingparams;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for preparing a fueling; deviceDetails is filled on creation, other fields must be
 * set separately.
 */
public class HybrisPrepareFuelingWebserviceParams {

    /**
     * Country of the site.
     */
    @SerializedName("siteCountry")
    private transient String siteCountry;

    /**
     * Like siteCountry and currency, transient: skipped by Gson serialization despite the
     * JsonName.
     */
    @SerializedName("code")
    private transient String code;

    @SerializedName("currency")
    private transient String currency;

    /**
     * Latitude of the station.
     */
    @SerializedName("latitude")
    private String latitude;

    /**
     * Longitude of the station.
     */
    @SerializedName("longitude")
    private String longitude;

    /**
     * Maximum fueling amount.
     */
    @SerializedName("maximumFuelingAmount")
    private String maximumFuelingAmount;

    /**
     * Application source that is making the call.
     */
    @SerializedName("sourceApplication")
    private String sourceApplication;

    /**
     * Station id.
     */
    @SerializedName("stationId")
    private String stationId;

    /**
     * Pump id.
     */
    @SerializedName("pumpId")
    private String pumpId;

    /**
     * Details of the device.
     */
    @SerializedName("deviceDetails")
    private HybrisPrepareFuelingWsDeviceDetailsParams deviceDetails = new
            HybrisPrepareFuelingWsDeviceDetailsParams();

    /**
     * Contains the details of the payment method selected
     */
    @SerializedName("paymentDetails")
    private HybrisPrepareFuelingWsPaymentMethodParams paymentDetails;

    /**
     * Contains the details of the loyalty members
     */
    @SerializedName("loyaltyDetails")
    private LoyaltyDetails[] loyaltyDetails;

    /**
     * Device type.
     */
    @SerializedName("deviceType")
    private String deviceType;
}
