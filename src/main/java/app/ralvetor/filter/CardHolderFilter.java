/*
 * Card-holder filter entry built from a CMS card holder. It exposes the raw and localized names
 * and a main-filter flag, has no icon, and keeps a selection state that the list can toggle.
 * Nothing is overridden for equality, so two entries compare by identity.
 */
package app.ralvetor.filter;

import com.cynovia.common.model.global.ralvetor.CmsCardHolder;
import com.cynovia.common.model.global.ralvetor.Filter;

public final class CardHolderFilter implements Filter
{
    private Boolean selected;
    private Integer holderId;
    private String name;
    private String localizedName;
    private Boolean mainFilter;

    public CardHolderFilter(final CmsCardHolder cardHolder)
    {
        this.holderId = cardHolder.getId();
        this.name = cardHolder.getName();
        this.localizedName = cardHolder.getLocalizedName();
        cardHolder.getSortOrder();
        this.mainFilter = cardHolder.isMainFilter();
        // Every new entry starts unselected.
        this.selected = false;
    }


    @Override
    public Integer getId()
    {
        return holderId;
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
