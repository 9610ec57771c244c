/*
 * Defines the contract every dashboard entry meets: a deep-link handler, a name and a numeric id.
 * Item maps each id to the class that implements it and creates fresh instances by reflection. The
 * registry builds its item lists from Item.values() and matches these ids against the external ids
 * of the configured dashboard cards.
 */
package com.telnono.motoristphoenix.ui.home.dashboarditems.base;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.LoyaltySolDashboardItem;
import com.cynovia.common.model.urbanairship.DeepLinking;

import dashboard.menu.AirMilesMenuItem;
import dashboard.menu.BadgesMenuItem;
import dashboard.menu.GoPlusDigitalCardMenuItem;
import dashboard.menu.GoPlusMenuItem;
import dashboard.menu.Html5BoxAMenuItem;
import dashboard.menu.Html5BoxBMenuItem;
import dashboard.menu.Html5BoxCMenuItem;
import dashboard.menu.Html5BoxDMenuItem;
import dashboard.menu.HelpMenuItem;
import menu.LoyaltySmilesMenuItem;
import dashboard.menu.CyleroMenuItem;
import dashboard.menu.MyGarageMenuItem;
import dashboard.menu.MyOffersMenuItem;
import dashboard.menu.NewsMenuItem;
import dashboard.menu.SettingsMenuItem;
import dashboard.menu.SoldaNiaMenuItem;
import dashboard.menu.RalveTorMenuItem;
import dashboard.menu.TellShellMenuItem;

/**
 * you need to add new item to the Item enum
 */
public interface DashboardItem
{

	/**
	 * Called with the home activity for each incoming deep link. Each implementation decides which
	 * link types it reacts to.
	 */
	void handleDeepLink(HomeActivity homeActivity, DeepLinking deepLinking);

	String getName();

	int getId();

	/**
	 * Declaration order is the order values() returns. It therefore becomes the dashboard order
	 * whenever no dashboard order is configured.
	 */
	enum Item
	{
		LoyaltyGoPlusDigitalCard(-3, GoPlusDigitalCardMenuItem.class),
		Html5BoxC(35, Html5BoxCMenuItem.class),
		Html5BoxD(36, Html5BoxDMenuItem.class),
		RalveTor(0, RalveTorMenuItem.class),
		/**
		 * The id 22 is the value the registry puts in its priority list for loyalty.
		 */
		LoyaltySol(22, LoyaltySolDashboardItem.class),
		LoyaltyAirMiles(20, AirMilesMenuItem.class),
		LoyaltyGoPlus(37, GoPlusMenuItem.class),
		SoldaNia(13, SoldaNiaMenuItem.class),
		MelveToCvp(15, MyGarageMenuItem.class),
		CyleRo(16, CyleroMenuItem.class),
		NewsAndProducts(1, NewsMenuItem.class),
		MyOffers(2, MyOffersMenuItem.class),
		TellShell(3, TellShellMenuItem.class),
		Html5BoxA(17, Html5BoxAMenuItem.class),
		Badges(19, BadgesMenuItem.class),
		Html5BoxB(18, Html5BoxBMenuItem.class),
		LoyaltySmiles(23, LoyaltySmilesMenuItem.class),
		Settings(-1, SettingsMenuItem.class),
		Help(-2, HelpMenuItem.class);

		private int id;
		private Class<? extends DashboardItem> dashboardItemClass;

		/**
		 * Constructor.
		 *
		 * @param id                  Unique id of dashboard item
		 * @param dashboardItemClass  the class related to the enum
		 */
		Item(int id, Class<? extends DashboardItem> dashboardItemClass)
		{
			this.id = id;
			this.dashboardItemClass = dashboardItemClass;
		}

		/**
		 * Creates a new instance of the dashboard item class
		 *
		 * @return the instance created from item
		 */
		public DashboardItem newInstance()
		{
			DashboardItem dashboardItem;
			try
			{
				// Each call builds a new object through the class's accessible no-argument
				// constructor. Reflective instantiation failures become a RuntimeException naming
				// the class, so this method never returns null.
				dashboardItem = dashboardItemClass.newInstance();
			}
			catch (InstantiationException | IllegalAccessException e)
			{
				throw new RuntimeException(dashboardItemClass.getSimpleName() + " doesn't have a parameterless constructor");
			}

			return dashboardItem;
		}

		public int getId()
		{
			return id;
		}
	}
}
