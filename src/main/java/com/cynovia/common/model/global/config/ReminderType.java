package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ReminderType.
 */
public class ReminderType {

    @SerializedName("equipments")
    private List<EquipmentType>  equipmentTypes;

    @SerializedName(("external_ids"))
    private List<ExternalId>     externalIds;

    @SerializedName("localized_name")
    private String               localizedName;

    @SerializedName("banner_image_url")
    private String               reminderBannerImageUrl;

    @SerializedName("banner_url")
    private String               reminderBannerUrl;

    @SerializedName("id")
    private Integer              reminderId;

    @SerializedName("image_url")
    private String               reminderImageUrl;

    @SerializedName("name")
    private String               reminderName;

    @SerializedName("sort_order")
    private Integer              sortOrder;

    /**
     * Gets list of equipment types.
     * 
     * @return the equipmentTypes
     */
    public List<EquipmentType> getEquipmentTypes() {
        // Returns an empty list when none are configured; otherwise the held list itself, not a
        // copy, so changes made through it stay.
        return equipmentTypes == null ? new ArrayList<EquipmentType>() : equipmentTypes;
    }

    /**
     * Gets list of external ids
     * 
     * @return the externalIds
     */
    public List<ExternalId> getExternalIds() {
        // Returns the held list itself when it is present, as getEquipmentTypes does.
        return externalIds == null ? new ArrayList<ExternalId>() : externalIds;
    }

    /**
     * @return the reminderBannerImageUrl
     */
    public String getReminderBannerImageUrl() {
        return reminderBannerImageUrl;
    }

    /**
     * @return the reminderBannerUrl
     */
    public String getReminderBannerUrl() {
        return reminderBannerUrl;
    }

    /**
     * @return the reminderId
     */
    public Integer getReminderId() {
        return reminderId;
    }

    /**
     * @return the reminderImageUrl
     */
    public String getReminderImageUrl() {
        return reminderImageUrl;
    }

    /**
     * Gets the reminder name
     * 
     * @return the reminderName
     */
    public String getReminderName() {
        // Prefers the localized name and falls back to the raw name.
        return localizedName == null ? reminderName : localizedName;
    }

    /**
     * Gets the sort order.
     * 
     * @return the sortOrder
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

}
