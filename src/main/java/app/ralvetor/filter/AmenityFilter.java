/*
 * Amenity filter entry, built from a CMS amenity or from a bare id. It carries display data and
 * selection state, and a comparator orders entries by sort order and then by display name. Two
 * entries count as equal when their amenity ids match.
 */
package app.ralvetor.filter;

import com.cynovia.common.model.global.ralvetor.CmsAmenity;
import com.cynovia.common.model.global.ralvetor.Filter;

import java.util.Comparator;

public final class AmenityFilter implements Filter
{
    private Integer sortOrder;
    private Integer amenityId;
    private String name;
    private String localizedName;
    private Boolean mainFilter;
    private String iconUrl;
    private boolean selected;

    public AmenityFilter() { }


    /**
     * Builds an entry from an id alone: it is selected, sorted first with order 0, and named with
     * a fixed placeholder, while localized name, icon and main-filter flag stay null.
     */
    public AmenityFilter(final Integer amenityId)
    {
        this.amenityId = amenityId;
        this.name = "lion";
        this.selected = true;
        this.sortOrder = 0;
    }

    /**
     * Copies every display field from the CMS amenity and takes the selection state from the
     * caller.
     */
    public AmenityFilter(final CmsAmenity amenity, boolean selected)
    {
        this.amenityId = amenity.getId();
        this.name = amenity.getName();
        this.localizedName = amenity.getLocalizedName();
        this.sortOrder = amenity.getSortOrder();
        this.mainFilter = amenity.isMainFilter();
        this.iconUrl = amenity.getIconUrl();
        this.selected = selected;
    }


    @Override
    public Integer getId()
    {
        return amenityId;
    }

    public void setId(final Integer amenityId)
    {
        this.amenityId = amenityId;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public String getName(){
        // Uses the localized name when one is present and falls back to the raw name, which
        // getTableItemName always returns.
        return localizedName != null ? localizedName : name;
    }

    @Override
    public String getTableItemName() {
        return name;
    }

    @Override
    public boolean isSelected()
    {
        return selected;
    }

    @Override
    public void setSelected(Boolean selected)
    {
        this.selected = selected;
    }

    public boolean isMainFilter() {
        // A main-filter flag that was never set reads as false.
        return mainFilter != null ? mainFilter : false;
    }

    @Override
    public int hashCode()
    {
        // The hash uses only the amenity id, the same field equals compares, so equal entries
        // always share a hash.
        return amenityId.hashCode();
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) return true;
        if (!(o instanceof AmenityFilter)) return false;
        AmenityFilter a = (AmenityFilter) o;
        return amenityId.equals(a.amenityId);
    }


    @Override
    public String toString()
    {
        return "Amenity [id=" + amenityId + ", sortOrder=" + sortOrder + ", name=" + name + ", localizedName=" + localizedName + ", selected=" + selected + "]";
    }

    public static final class AmenityComparator implements Comparator
    {
        @Override
        public int compare(Object lhs, Object rhs)
        {
            AmenityFilter amenity1 = (AmenityFilter) lhs;
            AmenityFilter amenity2 = (AmenityFilter) rhs;
            // Sorts by ascending sort order and breaks ties by display name: orders 1 "Wifi" and 1
            // "Atm" put "Atm" first, while orders 0 and 2 give a negative result.
            return  amenity1.getSortOrder() == amenity2.getSortOrder() ?
                    amenity1.getName().compareTo(amenity2.getName()) : ((Integer)amenity1.getSortOrder()).compareTo(amenity2.getSortOrder());
        }
    }

}
