/*
 * Holds where-to-buy settings: five feature flags, two image URLs and search limit and radius
 * values. Gson fills the fields from JSON, and setters allow changes after loading. Only the main
 * image URL is resolved when read, through ErrorMapper.resolveImageUrl with the current screen
 * width. The overlay image and every other value come back exactly as stored, null included.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.util.DeviceUtils;

import util.StringUtils;

import mapper.ErrorMapper;

public class WhereToBuy {

    @SerializedName("enable_buy_online")
    private Boolean enableBuyOnline;
    @SerializedName("enable_distributor")
    private Boolean enableDistributor;
    @SerializedName("enable_station_sells_lubes")
    private Boolean enableStationSellsLubes;
    @SerializedName("enable_provides_oil_change_service")
    private Boolean enableProvidesOilChangeService;
    @SerializedName("enable_surveys")
    private Boolean enableSurveys;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("overlay_help_image_url")
    private String overlayHelpImageUrl;
    @SerializedName("search_limit")
    private Integer searchLimit;
    @SerializedName("search_radius")
    private Integer searchRadius;

    public Boolean getEnableBuyOnline() {
        return enableBuyOnline;
    }

    public Boolean getEnableDistributor() {
        return enableDistributor;
    }

    public Boolean getEnableProvidesOilChangeService() {
        return enableProvidesOilChangeService;
    }

    public Boolean getEnableStationSellsLubes() {
        return enableStationSellsLubes;
    }

    public Boolean getEnableSurveys() {
        return enableSurveys;
    }

    public String getImageUrl() {
        // A URL that StringUtils.isEmpty reports as non-empty is passed with
        // DeviceUtils.getScreenWidth() to ErrorMapper.resolveImageUrl; a null or empty value is
        // returned as is.
        if (!StringUtils.isEmpty(imageUrl)) {
            return ErrorMapper.resolveImageUrl(DeviceUtils.getScreenWidth(), imageUrl);
        }

        return imageUrl;
    }

    /**
     * Unlike getImageUrl, the overlay URL is returned raw, without screen-width resolution.
     */
    public String getOverlayHelpImageUrl() {
        return overlayHelpImageUrl;
    }

    public Integer getSearchLimit() {
        return searchLimit;
    }

    public Integer getSearchRadius() {
        return searchRadius;
    }

    public void setEnableBuyOnline(Boolean enableBuyOnline) {
        this.enableBuyOnline = enableBuyOnline;
    }

    public void setEnableDistributor(Boolean enableDistributor) {
        this.enableDistributor = enableDistributor;
    }

    public void setEnableProvidesOilChangeService(Boolean enableProvidesOilChangeService) {
        this.enableProvidesOilChangeService = enableProvidesOilChangeService;
    }

    public void setEnableStationSellsLubes(Boolean enableStationSellsLubes) {
        this.enableStationSellsLubes = enableStationSellsLubes;
    }

    public void setEnableSurveys(Boolean enableSurveys) {
        this.enableSurveys = enableSurveys;
    }

    /**
     * Stores the raw URL; getImageUrl resolves it against the screen width each time it is read.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOverlayHelpImageUrl(String overlayHelpImageUrl) {
        this.overlayHelpImageUrl = overlayHelpImageUrl;
    }

    public void setSearchLimit(Integer searchLimit) {
        this.searchLimit = searchLimit;
    }

    public void setSearchRadius(Integer searchRadius) {
        this.searchRadius = searchRadius;
    }

    /**
     * Prints only the four enable flags for stations, oil change, distributor and online buying;
     * surveys, images and search values are left out.
     */
    @Override
    public String toString() {
        return "[WhereToBuy enableStationSellsLubes=" + enableStationSellsLubes + ", enableProvidesOilChangeService=" + enableProvidesOilChangeService + ", enableDistributor=" + enableDistributor + ", enableBuyOnline=" + enableBuyOnline + "]";
    }
}
