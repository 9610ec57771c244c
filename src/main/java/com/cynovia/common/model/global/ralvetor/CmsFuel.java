package com.cynovia.common.model.global.ralvetor;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * The type Cms fuel.
 */
public class CmsFuel {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("localized_name")
    private String localizedName;
    @SerializedName("sl_main_filter")
    private Boolean mainFilter;
    @SerializedName("sort_order")
    private int sortOrder;
    @SerializedName("sl_icon_image")
    private String iconUrl;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CmsFuel)) {
            return false;
        }
        CmsFuel other = (CmsFuel) obj;

        // Equality rests on id alone; a null id on this object throws NullPointerException.
        return getId().equals(other.getId());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CmsFuel [id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", localizedName=");
        // A null localized name prints as empty text, not "null".
        sb.append(localizedName == null ? "" : localizedName);
        sb.append(", sort_order= ");
        sb.append(sortOrder);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Gets the URL for the icon
     *
     * @return Fuel icon URL
     */
    public String getIconUrl() {
        return iconUrl;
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

    @Override
    public int hashCode() {
        // Follows equals, which also uses only id; a null id throws.
        return getId().hashCode();
    }

    /**
     * Is main filter.
     *
     * @return the boolean
     */
    public boolean isMainFilter() {
        // A missing "sl_main_filter" reads as false.
        return mainFilter != null ? mainFilter : false;
    }

    /**
     * Sets icon url.
     *
     * @param iconUrl the icon url
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Sets localized name.
     *
     * @param localizedName the localized name
     */
    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    /**
     * Sets main filter.
     *
     * @param mainFilter the main filter
     */
    public void setMainFilter(Boolean mainFilter) {
        this.mainFilter = mainFilter;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets sort order.
     *
     * @param sortOrder the sort order
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * The type Order comparator.
     */
    public static class OrderComparator implements Comparator<CmsFuel> {
        @Override
        public int compare(CmsFuel lhs, CmsFuel rhs) {

            // Equal sort orders fall back to name, so ties get an alphabetical order; a null name
            // on lhs throws.
            if (lhs.getSortOrder() == rhs.getSortOrder()) {
                return lhs.getName().compareTo(rhs.getName());
            }

            // Subtraction can overflow when the sort orders are far apart in sign.
            return lhs.getSortOrder() - rhs.getSortOrder();
        }
    }
}
