package com.telnono.motoristphoenix.service.mpp.fueling.hybrispreparefuelingparams;

import serialization.JsonName;

/**
 * Request body for preparing a fueling; deviceDetails is filled on creation, other fields must be
 * set separately.
 */
public class HybrisPrepareFuelingWebserviceParams {

    /**
     * Country of the site.
     */
    @JsonName("siteCountry")
    private transient String siteCountry;

    /**
     * Like siteCountry and currency, transient: skipped by Gson serialization despite the
     * JsonName.
     */
    @JsonName("code")
    private transient String code;

    @JsonName("currency")
    private transient String currency;

    /**
     * Latitude of the station.
     */
    @JsonName("latitude")
    private String latitude;

    /**
     * Longitude of the station.
     */
    @JsonName("longitude")
    private String longitude;

    /**
     * Maximum fueling amount.
     */
    @JsonName("maximumFuelingAmount")
    private String maximumFuelingAmount;

    /**
     * Application source that is making the call.
     */
    @JsonName("sourceApplication")
    private String sourceApplication;

    /**
     * Station id.
     */
    @JsonName("stationId")
    private String stationId;

    /**
     * Pump id.
     */
    @JsonName("pumpId")
    private String pumpId;

    /**
     * Details of the device.
     */
    @JsonName("deviceDetails")
    private HybrisPrepareFuelingWsDeviceDetailsParams deviceDetails = new
            HybrisPrepareFuelingWsDeviceDetailsParams();

    /**
     * Contains the details of the payment method selected
     */
    @JsonName("paymentDetails")
    private HybrisPrepareFuelingWsPaymentMethodParams paymentDetails;

    /**
     * Contains the details of the loyalty members
     */
    @JsonName("loyaltyDetails")
    private LoyaltyDetails[] loyaltyDetails;

    /**
     * Device type.
     */
    @JsonName("deviceType")
    private String deviceType;
}
