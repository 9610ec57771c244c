package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * The Class MotoristType.
 */
public class MotoristType {
    /**
     * Column name used when sorting by sort order, kept apart from the JSON key "sort_order".
     */
    public static final String SORT_ORDER_COLUMN_NAME = "sortOrder";
    /**
     * Values expected in the type field.
     */
    public static final Integer B2C_TYPE               = 0;
    public static final Integer B2B_TYPE               = 1;

    @SerializedName("id")
    private Integer             id;

    @SerializedName("localized_name")
    private String              localizedName;

    @SerializedName("name")
    private String              name;

    @SerializedName("selected")
    private Boolean             selected               = false;

    @SerializedName("sort_order")
    private Integer             sortOrder;

    @SerializedName("type")
    private Integer             type;

    public MotoristType() {
    }

    public MotoristType(final String name) {
        this.name = name;
    }

    /**
     * Gets the id.
     * 
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * Gets the localized name.
     * 
     * @return the localizedName
     */
    public String getLocalizedName() {
        // Falls back to the plain name when no localized name is given; both may be null.
        return localizedName == null ? name : localizedName;
    }

    /**
     * Gets the name.
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the selected.
     * 
     * @return the selected
     */
    public Boolean getSelected() {
        return selected;
    }

    /**
     * Gets the sort order.
     * 
     * @return the sortOrder
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    /**
     * Gets the type.
     * 
     * @return the type
     */
    public Integer getType() {
        return type;
    }

    /**
     * Checks if is selected.
     * 
     * @return the boolean
     */
    public Boolean isSelected() {
        return selected;
    }

    /**
     * Sets the selected.
     * 
     * @param selected
     *            the selected to set
     */
    public void setSelected(final Boolean selected) {
        this.selected = selected;
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
    @Override
    public String toString() {
        return "MotoristType [id=" + id + ", name=" + name + "]";
    }

    /**
     * Sorts by sortOrder ascending; when either sort order is missing or the two are equal, it
     * sorts by id instead.
     */
    public static class OrderComparator implements Comparator<MotoristType> {

        /*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
        @Override
        public int compare(final MotoristType lhs, final MotoristType rhs) {
            // A missing sortOrder on either side makes the pair compare by id, so mixed lists are
            // not ordered consistently by sortOrder; a null id throws here.
            if (lhs.getSortOrder() == null || rhs.getSortOrder() == null || lhs.getSortOrder().equals(rhs.getSortOrder())) {
                return lhs.getId().compareTo(rhs.getId());
            }

            return lhs.getSortOrder().compareTo(rhs.getSortOrder());
        }
    }
}
