/*
 * Gson target for a fuel reward offers response. The JSON array "offerRewardDetails" is read into
 * a list of FuelRewardOffer, alongside a response code and any error entries.
 */
package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The wrapper for FuelRewardOffers
 *
 */
@SuppressWarnings("unused")
public class FrnV2FuelRewardOfferWrapper {

    /**
     * Stays null when the response has no "errors" key.
     */
    @SerializedName("errors")
    private List<FrnV2Errors> errors;

    /**
     * The Java name differs from the JSON key "offerRewardDetails"; change the annotation, not the
     * field name, to follow an API rename.
     */
    @SerializedName("offerRewardDetails")
    private List<FuelRewardOffer> fuelRewardOffer;

    @SerializedName("responseCode")
    private String responseCode;

    public List<FrnV2Errors> getErrors() {
        return errors;
    }

    public List<FuelRewardOffer> getFuelRewardOffer() {
        return fuelRewardOffer;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setErrors(final List<FrnV2Errors> errors) {
        this.errors = errors;
    }

    public void setFuelRewardOffer(final List<FuelRewardOffer> fuelRewardOffer) {
        this.fuelRewardOffer = fuelRewardOffer;
    }

    public void setResponseCode(final String responseCode) {
        this.responseCode = responseCode;
    }
}
