package com.cynovia.common.model.global.ralvetor;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * The type Cms amenity.
 */
public class CmsAmenity implements Cloneable {
    @SerializedName("sl_icon_image")
    private String iconUrl;
    @SerializedName("id")
    private Integer id;
    @SerializedName("sort_order")
    private Integer sortOrder;
    @SerializedName("name")
    private String name;
    @SerializedName("localized_name")
    private String localizedName;
    @SerializedName("sl_main_filter")
    private Boolean mainFilter;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CmsAmenity)) {
            return false;
        }
        CmsAmenity other = (CmsAmenity) obj;

        // Equality rests on id alone; a null id on this object throws NullPointerException.
        return getId().equals(other.getId());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CmsAmenity [id=");
        sb.append(id);
        sb.append(", sortOrder=");
        sb.append(sortOrder);
        sb.append(", name=");
        sb.append(name);
        sb.append(", localizedName=");
        sb.append(localizedName);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public CmsAmenity clone() {
        try {
            // A shallow copy is enough, since every field is an immutable String, Integer or
            // Boolean.
            CmsAmenity cmsAmenity = (CmsAmenity) super.clone();
            return cmsAmenity;
        } catch (CloneNotSupportedException e) {
            // Falls back to a blank amenity with every field null rather than propagating the
            // exception.
            return new CmsAmenity();
        }
    }

    /**
     * Gets the URL for the icon
     *
     * @return Amenity icon URL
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
        // Unboxes sortOrder, so a missing "sort_order" throws NullPointerException here.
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
    public static class OrderComparator implements Comparator<CmsAmenity> {
        @Override
        public int compare(CmsAmenity lhs, CmsAmenity rhs) {

            // Equal sort orders fall back to name, so ties get a stable alphabetical order; a null
            // name on lhs throws.
            if (lhs.getSortOrder() == rhs.getSortOrder()) {
                return lhs.getName().compareTo(rhs.getName());
            }

            // Subtraction can overflow for sort orders far apart in sign, such as
            // Integer.MIN_VALUE against 1.
            return lhs.getSortOrder() - rhs.getSortOrder();
        }
    }
}
