package com.cynovia.common.model.global.dashboard;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.model.global.config.FeatureEnum;

/**
 * The type Dashboard card.
 */
@DatabaseTable
public class DashboardCard {

    /**
     * Foreign link back to the owning order; the order's card collection is filled from this
     * column.
     */
    @DatabaseField(foreign = true)
    private DashboardOrder dashboardOrder;
    @SerializedName("ext_id")
    @DatabaseField
    private int externalId;
    @SerializedName("feature")
    @DatabaseField
    private String feature;
    @SerializedName("sort_order")
    @DatabaseField
    private int sortOrder;
    @DatabaseField(generatedId = true)
    private Integer id;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DashboardCard that = (DashboardCard) o;

        // Equality rests on externalId alone, so two cards with the same external id but different
        // feature or sort order are equal; hashCode keeps the same rule.
        return externalId == that.externalId;

    }

    /**
     * Gets dashboard order.
     *
     * @return the dashboard order
     */
    public DashboardOrder getDashboardOrder() {
        return dashboardOrder;
    }

    /**
     * Gets external id.
     *
     * @return the external id
     */
    public int getExternalId() {
        return externalId;
    }

    /**
     * Gets feature.
     *
     * @return the feature
     */
    public FeatureEnum getFeature() {
        // The stored value stays a raw string, so an unknown feature name survives persistence and
        // is only mapped when read.
        return FeatureEnum.fromString(feature);
    }

    /**
     * Gets sort order.
     *
     * @return the sort order
     */
    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public int hashCode() {
        // Returns externalId directly so equal cards always hash alike.
        return externalId;
    }

    /**
     * Sets dashboard order.
     *
     * @param dashboardOrder the dashboard order
     */
    public void setDashboardOrder(DashboardOrder dashboardOrder) {
        this.dashboardOrder = dashboardOrder;
    }

    /**
     * Sets external id.
     *
     * @param externalId the external id
     */
    public void setExternalId(int externalId) {
        this.externalId = externalId;
    }

    /**
     * Sets feature.
     *
     * @param feature the feature
     */
    public void setFeature(String feature) {
        this.feature = feature;
    }

    /**
     * Sets sort order.
     *
     * @param sortOrder the sort order
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String toString() {
        // Prints only the feature string, which is "null" when none is set.
        return feature;
    }
}
