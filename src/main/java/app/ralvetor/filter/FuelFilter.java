/*
 * Fuel filter entry built from a CMS fuel. Along with its display data and selection it can hold a
 * price, a price text and a unit, which callers set, format or clear. Equality and hashing depend
 * only on the fuel id, and a comparator sorts entries by sort order and then by name.
 */
package app.ralvetor.filter;

import com.cynovia.common.model.global.ralvetor.CmsFuel;
import com.cynovia.common.model.global.ralvetor.Filter;

import java.util.Comparator;

import config.AppConfig;

public final class FuelFilter implements Filter {
    private int sortOrder;
    private Integer fuelId;
    private String name;
    private String localizedName;
    private Boolean mainFilter;
    private String iconUrl;
    private Double price;
    private String priceText;
    private String priceUnit;
    private Boolean selected;

    public FuelFilter() { }

    public FuelFilter(final CmsFuel fuel, boolean selected) {
        this.fuelId = fuel.getId();
        this.name = fuel.getName();
        this.localizedName = fuel.getLocalizedName();
        this.sortOrder = fuel.getSortOrder();
        this.mainFilter = fuel.isMainFilter();
        this.iconUrl = fuel.getIconUrl();
        this.selected = selected;
    }

    public String getPriceText()
    {
        return this.priceText;
    }

    public void setPriceText(String priceText)
    {
        this.priceText = priceText;
    }

    public Double getPrice()
    {
        return this.price;
    }

    public String formattedPrice(){
        // Turns the price into text and swaps each dot for the configured decimal separator: with
        // a price of 1.59 and a separator of "," the result is "1,59".
        return String.valueOf(price).replaceAll("\\.", AppConfig.getConfig().getDecimalSeparator());
    }

    public void setPrice(Double price)
    {
        this.price = price;
    }

    /**
     * Clears the number to null but sets the price text and unit to empty strings, not to null.
     */
    public void clearPrice()
    {
        this.price = null;
        this.priceText = "";
        this.priceUnit = "";
    }

    @Override
    public Integer getId()
    {
        return fuelId;
    }

    public void setId(Integer fuelId)
    {
        this.fuelId = fuelId;
    }

    @Override
    public String getIconUrl()
    {
        return iconUrl;
    }

    public int getSortOrder()
    {
        return sortOrder;
    }

    @Override
    public String getName()
    {
        // Prefers the localized name and falls back to the raw name.
        return localizedName != null ? localizedName : name;
    }

    @Override
    public String getTableItemName()
    {
        return name;
    }

    @Override
    public boolean isSelected()
    {
        // A selection that is null, as after the no-argument constructor, reads as false.
        return selected == null ? false : selected;
    }

    @Override
    public void setSelected(Boolean selected)
    {
        this.selected = selected;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public boolean isMainFilter() {
        return mainFilter != null ? mainFilter : false;
    }

    @Override
    public int hashCode()
    {
        // A null id hashes to 0, which matches equals treating two null ids as equal.
        return fuelId != null ? fuelId.hashCode() : 0;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) return true;
        // Demands the exact class, so subclasses never count as equal.
        if (o == null || FuelFilter.class != o.getClass()) return false;

        final FuelFilter that = (FuelFilter) o;

        return (fuelId != null) ? fuelId.equals(that.fuelId) : (that.fuelId == null);
    }


    public static final class FuelComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            FuelFilter fuel1 = (FuelFilter) lhs;
            FuelFilter fuel2 = (FuelFilter) rhs;
            // Orders by ascending sort order and breaks ties by display name: orders 3 and 1 give
            // 3 - 1 = 2, so the entry with order 1 comes first.
            return fuel1.getSortOrder() == fuel2.getSortOrder() ? fuel1.getName().compareTo(fuel2.getName()) : (fuel1.getSortOrder() - fuel2.getSortOrder());
        }
    }

}
