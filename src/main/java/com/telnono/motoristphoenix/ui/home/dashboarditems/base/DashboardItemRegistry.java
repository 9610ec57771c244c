package com.telnono.motoristphoenix.ui.home.dashboarditems.base;

import app.dashboard.ActivityDashboardItem;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;

import com.cynovia.common.model.global.dashboard.DashboardCard;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.model.global.dashboard.DashboardOrder;
import com.cynovia.common.util.DashboardCardComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import config.AppConfig;
import dashboard.menu.HelpMenuItem;
import dashboard.menu.SettingsMenuItem;

/**
 * registry of all dashboard items
 */
public final class DashboardItemRegistry
{
	public static final int DEFAULT_ID = 0;

    /**
     * Order in this list is the lookup priority: AirMiles first, then GoPlus, SOL and News.
     */
    private static final ArrayList priorityIds = new ArrayList();

    static{
        priorityIds.add(DashboardItem.Item.LoyaltyAirMiles.getId());
        priorityIds.add(DashboardItem.Item.LoyaltyGoPlus.getId());
        priorityIds.add(DashboardItem.Item.LoyaltySol.getId());
        priorityIds.add(DashboardItem.Item.NewsAndProducts.getId());
    }

    /**
	 * Get activated cards. This is the list of home cards to be showed or not
	 *
	 * @return List of active home cards
	 */
	public static ArrayList<HomeDashboardItem> getActiveCards()
	{
		ArrayList<HomeDashboardItem> activeCards = new ArrayList<>();
		ArrayList<DashboardItem> dashboardItems = getOrderedItems();
		for (DashboardItem dashboardItem : dashboardItems)
		{
			if (dashboardItem instanceof HomeDashboardItem)
			{
				HomeDashboardItem card = (HomeDashboardItem) dashboardItem;
				if (card.isEnabled())
				{
					activeCards.add(card);
				}
			}
		}
		return activeCards;
	}

	/**
	 * Creates all items ignoring enablement status and order
	 */
    private static ArrayList<DashboardItem> createAllItems()
    {
        ArrayList<DashboardItem> allItems = new ArrayList<>();
        for (DashboardItem.Item item : DashboardItem.Item.values())
        {
            DashboardItem dashboardItem = item.newInstance();
            if (dashboardItem != null)
            {
                allItems.add(dashboardItem);
            }
        }
        return allItems;
    }

    /**
     * Find item with priority and visible
     * @return priority item
     */
    public static ActivityDashboardItem findPriorityItem(){
        ArrayList<DashboardItem> allItems = createAllItems();
        // The outer loop runs over priorities, so the first visible item in priority order wins
        // regardless of enum order. If none is visible, null is returned.
        for (Object priority : priorityIds)
        {
            for (DashboardItem item :allItems)
            {
                if (item instanceof ActivityDashboardItem)
                {
                    ActivityDashboardItem ai = (ActivityDashboardItem) item;
                    if (ai.isVisible() && ai.getId() == (int) priority)
                    {
                        return ai;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The item waiting to run when a screen started for it returns: the visible priority item.
     */
    public static ActivityDashboardItem getPendingItem()
    {
        return findPriorityItem();
    }

    private static final DashboardItemRegistry instance = new DashboardItemRegistry();

    public static DashboardItemRegistry getInstance()
    {
        return instance;
    }

    /**
     * Opens the visible priority item on the given activity; nothing happens when none is visible.
     */
    public void handlePagePriority(BaseActivity activity)
    {
        ActivityDashboardItem priorityItem = findPriorityItem();
        if (priorityItem != null)
        {
            priorityItem.bindToActivity(activity);
        }
    }

	/**
	 * Get visible dashboard items. This is the list of cards to be showed or not
	 *
	 * @return List of visible home cards
	 */
	public static ArrayList<HomeStatsDashboardItem> getVisibleDashboardItems()
	{
		ArrayList<HomeStatsDashboardItem> visibleItems = new ArrayList<>();
		int indexGoPlus = -1;
		ArrayList<DashboardItem> dashboardItems = getOrderedItems();
		for (DashboardItem dashboardItem : dashboardItems)
		{
			if (dashboardItem instanceof HomeStatsDashboardItem)
			{
				HomeStatsDashboardItem statsDashboardItem = (HomeStatsDashboardItem) dashboardItem;
				if (statsDashboardItem.isCollapsed())
				{
					visibleItems.add(statsDashboardItem);
					if (statsDashboardItem.getId() == DashboardItem.Item.LoyaltyGoPlus.getId())
					{
						// This holds the size after adding, which is one past GoPlus's index; only
						// the "not -1" check uses it.
						indexGoPlus = visibleItems.size();
					}
				}
			}
		}
		//add go plus digital card special case
		if (indexGoPlus != -1)
		{
			HomeStatsDashboardItem goPlusDigitalCard = (HomeStatsDashboardItem) DashboardItem.Item.LoyaltyGoPlusDigitalCard.newInstance();
			if (goPlusDigitalCard != null && goPlusDigitalCard.isCollapsed())
			{
				for (int i = visibleItems.size() - 1; i >= 0; i--)
				{
					if (visibleItems.get(i).getId() == DashboardItem.Item.LoyaltyGoPlusDigitalCard.getId())
					{
						visibleItems.remove(i);
					}
				}
				// The digital card goes to the very front, not next to GoPlus, and only when
				// GoPlus itself was collapsed and added.
				visibleItems.add(0, goPlusDigitalCard);
			}
		}
		return visibleItems;
	}

    /**
     * Get items in the configured dashboard order
     *
     * @return list of ordered dashboard items
     */
	private static ArrayList<DashboardItem> getOrderedItems()
	{
		ArrayList<DashboardItem> allItems = createAllItems();
		ArrayList<DashboardItem> orderedItems;
		DashboardOrder order = AppConfig.dashboardOrder;
		if (order != null)
		{
			List<DashboardCard> cards = order.getCards();
			// The config's own card list is sorted in place.
			Collections.sort(cards, new DashboardCardComparator());
			orderedItems = new ArrayList<>();
			for (DashboardCard card : cards)
			{
				for (DashboardItem dashboardItem : allItems)
				{
					// Config cards whose external id matches no item are skipped; the break keeps
					// at most one item per card.
					if (dashboardItem.getId() == card.getExternalId())
					{
						orderedItems.add(dashboardItem);
						break;
					}
				}
			}
			//Add the other dashboard items
			orderedItems.add(new HelpMenuItem());
			orderedItems.add(new SettingsMenuItem());
		}
		else
		{
			// Without a configured order every enum item is used in declaration order.
			orderedItems = createAllItems();
		}
		return orderedItems;
	}
}
