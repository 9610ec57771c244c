package com.cynovia.common.model.global.ralvetor;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * Same shape as CmsCardHolder: no icon, setters, equals or hashCode.
 */
public class CmsVehicleType {
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private Integer id;
    @SerializedName("localized_name")
    private String localizedName;
    @SerializedName("sort_order")
    private int sortOrder;
    @SerializedName("sl_main_filter")
    private Boolean mainFilter;

    /**
     * Gets icon url.
     *
     * @return the icon url
     */
    public String getIconUrl() {
        // Always null; this type carries no icon field.
        return null;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * Gets localized name.
     *
     * @return the localized name
     */
    public String getLocalizedName() {
        return localizedName;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets sort order.
     *
     * @return the sort order
     */
    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Is main filter.
     *
     * @return the boolean
     */
    public Boolean isMainFilter() {
        // Returns the raw Boolean, so a missing "sl_main_filter" gives null.
        return mainFilter;
    }

    /**
     * The type Order comparator.
     */
    public static class OrderComparator implements Comparator<CmsVehicleType> {
        @Override
        public int compare(CmsVehicleType lhs, CmsVehicleType rhs) {
            // Compares sort order only; ties keep their input order under a stable sort.
            return Integer.valueOf(lhs.getSortOrder()).compareTo(Integer.valueOf(rhs.getSortOrder()));
        }
    }
}
