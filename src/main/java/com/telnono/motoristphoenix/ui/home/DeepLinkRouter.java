/*
 * Maps each incoming deep link's type to a dashboard item and hands it to the HomeController given
 * at construction, which either pages to that item's card, opens the item's deep-link handler, or
 * both. Most types go through openItem, which asks the controller to select the card and then pass
 * the link on. A few types only move the pager or run the controller's priority action, and the
 * two Cvp types name their target item through the link's parameter.
 */
package com.telnono.motoristphoenix.ui.home;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem.Item;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItemRegistry;
import com.cynovia.common.model.urbanairship.DeepLinking;

public final class DeepLinkRouter {

  /**
   * Receives every navigation request; the router keeps no other state.
   */
  private HomeController homeHandler;

  public DeepLinkRouter(HomeController homeHandler) {
    this.homeHandler = homeHandler;
  }

  public final void route(DeepLinking deepLinking) {
    deepLinking.toString();

    // Types that reach the default branch cause no navigation.
    switch (deepLinking.getType()) {
      case ShopOfferDetails:
      case LoyaltyOfferDetails:
        openItem(Item.MyOffers, deepLinking);
        break;

      case NewsDetails:
      case ProductsDetails:
        openItem(Item.NewsAndProducts, deepLinking);
        break;

      case Videos360Details:
        openItem(Item.CyleRo, deepLinking);
        break;

      // The parameter must equal an Item constant name exactly, case included; a null or unknown
      // name matches nothing and the link is dropped without effect.
      case CvpMainScreen:
        try {
          String itemName = deepLinking.getParameter();
          int itemId = DashboardItemRegistry.DEFAULT_ID;

          Item selectedItem = null;

          for (Item item : Item.values()) {
            if (item.name().equals(itemName)) {
              selectedItem = item;
              break;
            }
          }

          if (selectedItem != null) {
            // The true flag makes the controller select the item's card before handing it the
            // link.
            homeHandler.openDashboardItem(selectedItem, deepLinking, true);
          }

        } catch (NumberFormatException ex) {
          // ignored
        }
        break;

      // Uses the same name lookup as CvpMainScreen but only pages to the named card; the item's
      // deep-link handler is not called.
      case CvpDashboardCard:
        try {
          String itemName = deepLinking.getParameter();
          int itemId = DashboardItemRegistry.DEFAULT_ID;

          Item selectedItem = null;

          for (Item item : Item.values()) {
            if (item.name().equals(itemName)) {
              selectedItem = item;
              break;
            }
          }

          if (selectedItem != null) {
            homeHandler.selectItem(selectedItem.getId());
          }

        } catch (NumberFormatException ex) {
          // ignored
        }
        break;

      case SoldaniaNewRoute:
      case SoldaNiaFromActivation:
      case DriveChallenge:
        openItem(Item.SoldaNia, deepLinking);
        break;

      // Moves the pager to the card and nothing else, so the link's contents are not used.
      case MelveToFromDecommission:
        homeHandler.selectItem(Item.MelveToCvp.getId());
        break;

      // Does nothing when the controller's last refresh found no priority item.
      case LoyaltyPanel:
        homeHandler.runPendingAction();
        break;

      case Badges:
        openItem(Item.Badges, deepLinking);
        break;

      case RalveTor:
        openItem(Item.RalveTor, deepLinking);
        break;

      case TellShell:
        openItem(Item.TellShell, deepLinking);
        break;

      // A cached loyalty user routes to the Smiles item with its card selected; without one the
      // link goes to the AirMiles item and no card is selected.
      case Smiles:
        if (MotoristConfig.solUser != null) {
          openItem(Item.LoyaltySmiles, deepLinking);
        } else {
          homeHandler.openDashboardItem(Item.LoyaltyAirMiles, deepLinking, false);
        }
        break;

      case HTML5BoxA:
        openItem(Item.Html5BoxA, deepLinking);
        break;
      case HTML5BoxB:
        openItem(Item.Html5BoxB, deepLinking);
        break;
      case HTML5BoxC:
        openItem(Item.Html5BoxC, deepLinking);
        break;
      case HTML5BoxD:
        openItem(Item.Html5BoxD, deepLinking);
        break;

      case PullUpBar:
        homeHandler.runPendingAction();
        break;

      case GoPlusCard:
        openItem(Item.LoyaltyGoPlusDigitalCard, deepLinking);
        break;

      case GoPlusLanding:
      case GoPlusAllMB:
      case GoPlusReward:
      case GoPlusTrx:
        openItem(Item.LoyaltyGoPlus, deepLinking);
        break;

      // Both password-reset types open the Sol item's handler without paging to its card.
      case SolResetPasswordLoggedOut:
        homeHandler.openDashboardItem(Item.LoyaltySol, deepLinking, false);
        break;

      case SolResetPasswordLoggedIn:
        homeHandler.openDashboardItem(Item.LoyaltySol, deepLinking, false);
        break;

      default:
        deepLinking.toString();
        break;
    }

  }

  /**
   * Shared path for types whose item has a card to show first: passing true selects the card, then
   * the item handles the link.
   */
  private void openItem(Item cvpItem, DeepLinking deepLinking) {
    homeHandler.openDashboardItem(cvpItem, deepLinking, true);
  }
}
