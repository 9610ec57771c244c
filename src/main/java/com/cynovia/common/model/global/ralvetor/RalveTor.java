package com.cynovia.common.model.global.ralvetor;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.util.DeviceUtils;

import java.util.Arrays;

import mapper.ErrorMapper;
import util.StringUtils;

/**
 * Container for the station locator configuration parameters.
 */
public class RalveTor {
    private static final int ICON_ID_GENERAL = 0;
    private static final int ICON_ID_GBP = 1;
    private static final int ICON_ID_EUR = 2;
    private static final int ICON_ID_USD = 3;
    private static final int ICON_ID_CNY = 4;
    private static final Integer[] MARKET_ICONS = {ICON_ID_GBP, ICON_ID_EUR, ICON_ID_USD, ICON_ID_CNY};

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("search_radius")
    private Integer searchRadius;

    @SerializedName("search_limit")
    private Integer searchLimit;

    @SerializedName("enable_card_holder_filter")
    private Boolean cardHolderFilter;

    @SerializedName("enable_vehicle_type_filter")
    private Boolean vehicleFilter;

    @SerializedName("fuag_station_image_icon_id")
    private Integer stationImageIconId;

    @SerializedName("sl_item_types_order")
    private RalveTorTypesOrder slItemTypesOrder;

    /**
     * Returns the image URL, resolved for the device when it is not empty.
     *
     * @return the image URL
     */
    public String getImageUrl() {
        // Only a non-empty URL is resolved against the screen width; null or "" is returned
        // unchanged.
        if (!StringUtils.isEmpty(imageUrl)) {
            int screenWidth = DeviceUtils.getScreenWidth();
            return ErrorMapper.resolveUrl(screenWidth, imageUrl);
        }
        return imageUrl;
    }

    /**
     * Returns the station image icon id, or the general icon id when it is not a known market icon.
     *
     * @return Integer station locator icon id
     */
    public Integer getStationImageIconId() {
        // Any id outside 1..4, null included, falls back to ICON_ID_GENERAL (0); for example 7
        // gives 0.
        if (Arrays.asList(MARKET_ICONS).contains(stationImageIconId)) {
            return stationImageIconId;
        }
        return ICON_ID_GENERAL;
    }


    /**
     * Returns the search limit.
     *
     * @return the search limit
     */
    public Integer getSearchLimit() {
        return searchLimit;
    }

    /**
     * Returns the search radius.
     *
     * @return the search radius
     */
    public Integer getSearchRadius() {
        return searchRadius;
    }

    /**
     * Gets sl item types order.
     *
     * @return the sl item types order
     */
    public RalveTorTypesOrder getSlItemTypesOrder() {
        // A missing "sl_item_types_order" gives a fresh default order instead of null.
        return slItemTypesOrder == null ? new RalveTorTypesOrder() : slItemTypesOrder;
    }

    /**
     * Is card holder filter boolean.
     *
     * @return the boolean
     */
    public boolean isCardHolderFilter() {
        // Unboxes cardHolderFilter, so a missing "enable_card_holder_filter" throws
        // NullPointerException.
        return cardHolderFilter;
    }

    /**
     * Is vehicle filter boolean.
     *
     * @return the boolean
     */
    public boolean isVehicleFilter() {
        // Unboxes vehicleFilter, so a missing "enable_vehicle_type_filter" throws
        // NullPointerException.
        return vehicleFilter;
    }

    /**
     * Sets card holder filter.
     *
     * @param cardHolderFilter the card holder filter
     */
    public void setCardHolderFilter(Boolean cardHolderFilter) {
        this.cardHolderFilter = cardHolderFilter;
    }

    /**
     * Sets image url.
     *
     * @param imageUrl the image url
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Sets search limit.
     *
     * @param searchLimit the search limit
     */
    public void setSearchLimit(Integer searchLimit) {
        this.searchLimit = searchLimit;
    }

    /**
     * Sets search radius.
     *
     * @param searchRadius the search radius
     */
    public void setSearchRadius(Integer searchRadius) {
        this.searchRadius = searchRadius;
    }

    /**
     * Sets vehicle filter.
     *
     * @param vehicleFilter the vehicle filter
     */
    public void setVehicleFilter(Boolean vehicleFilter) {
        this.vehicleFilter = vehicleFilter;
    }

    @Override
    public String toString() {
        // Omits stationImageIconId and slItemTypesOrder.
        return "RalveTor [imageUrl=" + imageUrl + ", searchRadius=" + searchRadius + ", searchLimit=" + searchLimit + ", cardHolderFilter=" + cardHolderFilter + ", vehicleFilter=" + vehicleFilter + "]";
    }
}
