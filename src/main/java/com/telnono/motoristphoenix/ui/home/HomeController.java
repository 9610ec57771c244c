/*
 * Drives the home screen: it caches the user, account, locale and unit settings at construction
 * and compares them on each resume to decide whether to rebuild the cards and menu from
 * DashboardItemRegistry. checkMigrationAndRoute is the entry point after creation; it refreshes
 * the dashboard, may start a migration screen, and then routes any deep link through a
 * DeepLinkRouter that calls back into openDashboardItem, selectItem and runPendingAction. Card and
 * menu clicks arrive through the two listener interfaces. A badge listener is added in onResume
 * and removed in onPause, so badge updates reach the offers badge only while the screen is in
 * front.
 */
package com.telnono.motoristphoenix.ui.home;

import android.content.Intent;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.DradaTixManager;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoProfile;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem.Item;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItemRegistry;
import com.telnono.motoristphoenix.ui.sso.util.MigrationStateEnum;
import com.telnono.motoristphoenix.ui.sso.view.SsoChangeOverActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.T;
import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;

import app.dashboard.ActivityDashboardItem;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import config.AppConfig;
import app.dashboard3.DashboardCardFragment;
import loyalty.lion2.LionLoyaltyBusiness;
import loyalty.lion2.LoginState;
import app.dashboard2.HomeMenuEntry;
import app.dashboard2.FeatureToggle;
import dashboard.menu.NewsMenuItem;
import urbanairship.PushTagManager;
import app.rateme.RateMeManager;
import app.analytics.StartupTimer;
import analytics2.AnalyticsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

final public class HomeController implements HomeMenuFragment.MenuCallback, DashboardCardFragment.DashboardCardListener {

  /**
   * Active cards from the last refresh, minus News cards when the priority item is itself a News
   * item.
   */
  private ArrayList menuItems;
  /**
   * Priority item from the last refresh; it stays null until refreshDashboard runs or when the
   * registry has none.
   */
  private ActivityDashboardItem pendingAction;

  private Locale locale;
  /**
   * Distance and volume settings cached by loadUserState; onResume rebuilds the dashboard when
   * either one differs.
   */
  private int savedUnitA;
  private int savedUnitB;

  private SolUser solUser;
  private SsoAccount ssoAccount;

  /**
   * True only when the last refresh found a MyOffers card; updateBadges shows or hides the offers
   * badge only in that case.
   */
  private boolean hasOffersItem;

  protected HomeActivity activity;
  private DeepLinkRouter deepLinkRouter;

  private BadgeListener badgeListener = new BadgeListener();

  /**
   * User state is cached here so onResume can compare against it later.
   */
  HomeController(HomeActivity homeActivity) {
    this.activity = homeActivity;
    this.deepLinkRouter = new DeepLinkRouter(this);

    loadUserState();

    // Flags a session where the app is marked signed in but has no loyalty user: an analytics
    // event is sent and a forced-logout alert is shown.
    if (MotoristConfig.signedIn && solUser == null) {
      GAEvent.ForcedLogout.send();

      AlertDialogBuilder alert = new AlertDialogBuilder(homeActivity);
      alert.setTitle(T.generalAlerts.forcedLogoutTitle);
      alert.setMessage(T.generalAlerts.forcedLogoutText);
      alert.setPositiveButton(T.generalAlerts.alertButtonOk);
      alert.show();
    }
  }

  /**
   * The order matters: hasOffersItem must be set from the new cards before updateBadges reads it,
   * and the bottom button is given the priority item found in this same pass, which may be null.
   */
  private void refreshDashboard() {
    pendingAction = DashboardItemRegistry.findPriorityItem();
    menuItems = DashboardItemRegistry.getActiveCards();

    if (pendingAction != null && pendingAction instanceof NewsMenuItem) {
      // The priority item already is the News card, so drop News entries from the cards
      Iterator<HomeDashboardItem> iterator = menuItems.iterator();

      while (iterator.hasNext()) {
        HomeDashboardItem next = iterator.next();
        if (next instanceof NewsMenuItem) {
          iterator.remove();
        }
      }
    }

    activity.setCards(menuItems);
    activity.setMenuItems(DashboardItemRegistry.getVisibleDashboardItems());

    // hasOffersItem is reassigned on every pass and the loop stops at the first match, so it ends
    // true only if some card is MyOffers. With no cards it stays false.
    hasOffersItem = false;
    for (DashboardItem item : (ArrayList<DashboardItem>) menuItems) {
      hasOffersItem = item.getId() == Item.MyOffers.getId();
      if (hasOffersItem) {
        break;
      }
    }

    updateBadges();
    activity.setBottomButton(pendingAction);

  }

  /**
   * Snapshot that onResume compares against. It is taken in the constructor and again after every
   * resume, so each resume compares against the state seen at the one before.
   */
  private void loadUserState() {
    solUser = MotoristConfig.solUser;
    ssoAccount = SsoBusiness.getInstance().getAccount();
    locale = AppConfig.currentMarket.getLocale();
    savedUnitA = NotificationsBusiness.getDistanceSetting();
    savedUnitB = NotificationsBusiness.getVolumeSetting();
  }

  /**
   * Searches the registry's current active cards, not menuItems, for the id and pages to its
   * index. For example, with cards whose ids are 3 and 7, id 7 gives page 1. An id with no card
   * leaves the pager unchanged and returns false.
   */
  private boolean selectItemById(int id, boolean animate) {

    ArrayList cards = DashboardItemRegistry.getActiveCards();
    int cardPosition = -1;

    for (int i = 0; i < cards.size(); i++) {
      HomeDashboardItem homeDashboardItem = (HomeDashboardItem) cards.get(i);
      if (homeDashboardItem.getId() == id) {
        cardPosition = i;
        break;
      }
    }

    if (cardPosition != -1) {
      activity.setCardPage(cardPosition, animate);
      return true;
    }

    return false;
  }

  /**
   * The badge shows the sum of two counts, so ObveNex 2 plus LoyaltyOffers 3 shows 5, and a total
   * of 0 hides it. When there is no offers card or the toggle is enabled, the badge is not
   * touched.
   */
  private void updateBadges() {
    if (hasOffersItem && !FeatureToggle.isEnabled()) {
      int loyaltyBadgeCount = BadgeIcon.LoyaltyOffers.getCount();
      int totalOffersCount = BadgeIcon.ObveNex.getCount() + loyaltyBadgeCount;

      if (totalOffersCount > 0) {
        activity.showOffersBadge(totalOffersCount);
      } else {
        activity.hideOffersBadge();
      }
    }
  }

  /**
   * The dashboard is refreshed first so that card lookups and the priority action used by the
   * router reflect current state.
   */
  final void checkMigrationAndRoute(DeepLinking deepLinking) {
    StartupTimer.reportStartup();

    GAScreen.Dashboard.send();
    refreshDashboard();

    RateMeManager.fetchConfig(null);

    MigrationStateEnum migrationStateEnum = AppConfig.getConfig().getIncentiveStatus();

    // check if need to show change over
    if (MigrationStateEnum.isPhaseOne(migrationStateEnum) || MigrationStateEnum.isPhaseTwo(migrationStateEnum)) {
      GAEvent.AMSChangeOverTrigger1.send("Open");
      GAEvent.AMSChangeOverTrigger2.send(migrationStateEnum);
      activity.startActivity(new Intent(activity, SsoChangeOverActivity.class));

    } else if (MigrationStateEnum.isInactive(migrationStateEnum)
        && AppConfig.currentMarket.getCountryCode().equals("DE") && MotoristConfig.solUser != null
        && AppConfig.getConfig().getSsoApp().isLoyaltyEnabled() && !LoginState.isLoggedIn()) {
      if (DradaTixManager.getInstance().isGuestMigrationNeeded()) {
        SsoServiceAccessActivity.startForResult(activity, SsoBusiness.ServiceType.Profile, true);
        processDeepLink(deepLinking);
        return;
      }

    } else if (MigrationStateEnum.isInactive(migrationStateEnum)
        && AppConfig.currentMarket.getCountryCode().equals("DE") && MotoristConfig.solUser != null
        && AppConfig.getConfig().getSsoApp().isLoyaltyEnabled() && LoginState.isLoggedIn()) {
      // Logged-in users are sent to the access screen only when a logged-in migration is needed;
      // the link is routed below in every case.
      if (DradaTixManager.getInstance().isLoggedInMigrationNeeded()) {
        SsoServiceAccessActivity.startForResult(activity, SsoBusiness.ServiceType.Profile, true);
      }
    }

    processDeepLink(deepLinking);
  }

  /**
   * Does nothing when the last refresh found no priority item.
   */
  final void runPendingAction() {
    if (pendingAction != null) {
      pendingAction.bindToActivity(activity);
    }
  }

  @Override
  public final void onDashboardCardClicked(HomeDashboardItem item) {
    AdobeAnalyticsEvent.DashboardClick.send(AdobeAnalyticsHelper.createDefaultContextData().addContextDataItem(AdobeCustomContextKey.DashboardCardClick, item.getName()).addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Motorist));
    item.bindToHome(activity);
  }

  /**
   * A null link does nothing. After routing, the activity's stored link is cleared.
   */
  final void processDeepLink(DeepLinking deepLinking) {
    if (deepLinking != null) {
      deepLinkRouter.route(deepLinking);
      activity.clearDeepLink();
    }
  }

  @Override
  public final void onMenuItemClicked(HomeMenuEntry menuItem) {

    HomeStatsDashboardItem card = menuItem.getItem();
    AdobeAnalyticsEvent.MenuClick.send(AdobeAnalyticsHelper.createDefaultContextData().addContextDataItem(AdobeCustomContextKey.MenuClick, card.getName()).addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Motorist));

    // If the item has a card, the pager moves to it, the menu closes and the item then opens its
    // screen; if not, the item attaches to home at once.
    if (selectItemById(card.getId(), false)) {
      activity.closeMenu(new HomeActivity.MenuCloseCallback() {
        @Override
        public void onMenuClosed() {
          card.onHomeAttached(activity);
        }
      });
    } else {
      card.onHomeAttached(activity);
    }
  }

  final void onResume() {
    // True whenever a loyalty user is present now but not at the last snapshot, or the reverse.
    boolean forcedLogout = (this.solUser == null && MotoristConfig.solUser != null) || (this.solUser != null && MotoristConfig.solUser == null);
    boolean refreshCards = forcedLogout;

    // The account checks run only when the loyalty-user check has not already forced a rebuild.
    if (!refreshCards) {
      boolean accountChanged = false;
      SsoAccount ssoAccount = SsoBusiness.getInstance().getAccount();

      // check if account has changed
      if ((this.ssoAccount == null && ssoAccount != null)
          || (this.ssoAccount != null && ssoAccount == null)) {
        accountChanged = true;

      } else {
        if (!SsoBusiness.getInstance().isSameAccount(this.ssoAccount)) {
          // account changed
          accountChanged = true;

        } else {
          // same account
          boolean wasLionEligible = LionLoyaltyBusiness.getInstance().hasLoyaltyStatusChanged(this.ssoAccount);

          // didn't change status?
          if (!wasLionEligible) {
            // was it, but it no longer is?

            if (LionLoyaltyBusiness.getInstance().isLionEligible(this.ssoAccount) && !LionLoyaltyBusiness.getInstance().isLionEligible(ssoAccount)) {
              wasLionEligible = true;
            }
          }

          if (wasLionEligible) {
            refreshCards = true;

          }
        }
      }

      if (accountChanged) {
        refreshCards = true;
      }
    }

    // A change of market locale, volume unit or distance unit since the snapshot also rebuilds the
    // dashboard, so units changed elsewhere take effect on return.
    if (refreshCards || !AppConfig.currentMarket.getLocale().equals(locale) || NotificationsBusiness.getVolumeSetting() != savedUnitB || NotificationsBusiness.getDistanceSetting() != savedUnitA) {
      refreshDashboard();
    }

    // update cached values
    loadUserState();

    PushTagManager.updateTags();

    AnalyticsHelper.stopTiming("AppStart", null);

    // Added on each resume and removed again in onPause, so there is one listener while in front.
    BadgeIcon.addListener(badgeListener);
    // The menu is reset on every resume, whether or not the cards were rebuilt.
    activity.setMenuItems(DashboardItemRegistry.getVisibleDashboardItems());

    updateBadges();

    // The header shows the welcome view when SSO is off, the profile when the account has one, and
    // the logged-out view otherwise.
    if (!SsoBusiness.getInstance().isSsoEnabled()) {
      activity.showWelcome();

    } else {
      SsoAccount account = SsoBusiness.getInstance().getAccount();
      SsoProfile profile = account != null ? account.getProfile() : null;

      if (profile != null) {
        activity.showProfile(profile);

      } else {
        activity.showLoggedOut();

      }
    }
  }

  final void onPause() {
    // Pairs with the addListener call in onResume.
    BadgeIcon.removeListener(badgeListener);
  }

  /**
   * When newInstance yields null, nothing happens. The animate flag only decides whether to page
   * to the item's card before handing it the link; the paging itself is never animated.
   */
  final void openDashboardItem(Item cvpItem, DeepLinking deepLinking, boolean animate) {
    DashboardItem dashboardItem = cvpItem.newInstance();
    if (dashboardItem != null) {
      // see if we must begin by selecting the respective card
      if (animate) {
        selectItemById(cvpItem.getId(), false);
      }

      // invoke the card's handler
      dashboardItem.handleDeepLink(activity, deepLinking);
    }
  }

  /**
   * Requires the last refresh to have found a priority item.
   */
  final void forcePendingAction() {
    pendingAction.bindToActivity(activity);
  }

  @Override
  public final void onMyOffersSelected() {
    selectItemById(Item.MyOffers.getId(), true);
  }

  /**
   * Pages without animation; unknown ids leave the pager where it is.
   */
  final void selectItem(int itemId) {
    selectItemById(itemId, false);
  }

  /**
   * Each badge change resets the menu items, so their badge numbers update, and recomputes the
   * offers badge.
   */
  private final class BadgeListener implements BadgeIcon.BadgeUpdateListener {
    @Override
    public final void badgeUpdated(BadgeIcon badgeIcon) {
      activity.setMenuItems(DashboardItemRegistry.getVisibleDashboardItems());
      updateBadges();
    }

    private BadgeListener() {
    }
  }
}
