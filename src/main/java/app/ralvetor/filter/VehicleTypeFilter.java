/*
 * Vehicle-type filter entry built from a CMS vehicle type. It offers the raw and localized names,
 * a main-filter flag, no icon and a selection state that callers toggle. Nothing is overridden for
 * equality, so two entries compare by identity.
 */
package app.ralvetor.filter;

import com.cynovia.common.model.global.ralvetor.CmsVehicleType;
import com.cynovia.common.model.global.ralvetor.Filter;

public final class VehicleTypeFilter implements Filter
{
    private Boolean selected;
    private Integer vehicleTypeId;
    private String name;
    private String localizedName;
    private Boolean mainFilter;

    public VehicleTypeFilter(final CmsVehicleType vehicleType)
    {
        this.vehicleTypeId = vehicleType.getId();
        this.name = vehicleType.getName();
        this.localizedName = vehicleType.getLocalizedName();
        vehicleType.getSortOrder();
        this.mainFilter = vehicleType.isMainFilter();
        // Every new entry starts unselected.
        this.selected = false;
    }


    @Override
    public Integer getId()
    {
        return vehicleTypeId;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getName(){
        // Prefers the localized name and falls back to the raw name.
        return localizedName != null ? localizedName : name;
    }

    @Override
    public String getTableItemName() {
        return name;
    }


    @Override
    public boolean isSelected()
    {
        // Unboxes the stored selection, which the constructor sets to false.
        return selected;
    }

    @Override
    public void setSelected(Boolean selected)
    {
        this.selected = selected;
    }

    public boolean isMainFilter() {
        // A null main-filter flag reads as false.
        return mainFilter != null ? mainFilter : false;
    }
}
