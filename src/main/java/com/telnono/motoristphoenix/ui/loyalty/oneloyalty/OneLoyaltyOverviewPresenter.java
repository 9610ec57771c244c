/*
 * Drives the loyalty overview screen for its fragment. loadData shows a loader and counts the link
 * requests it starts; showOverview runs once onLoadComplete brings that count to zero.
 * showOverview builds the menu and turns sections on by feature flag, then refreshContent fills
 * them from cached values and starts fresh requests for the user, offers, categories and message
 * count. Callback objects are handed the presenter and read or write its state through the static
 * accessors. The remaining public and listener methods answer taps by opening screens, showing
 * dialogs or sending analytics events.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;
import com.telnono.motoristphoenix.ui.crm.CrmValvoTixActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details.LoyaltyOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview.MyOffersContainerActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyAdvancedOfferDetailsActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyNormalOfferDetailsActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.GiftCatalogueWebViewActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog.SmartOnlineCategoriesActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog.SmartOnlineCategoryProductsActivity;
import com.telnono.motoristphoenix.ui.loyalty.registration.smartonline.PersonalDetailsWebViewActivity;
import com.telnono.motoristphoenix.ui.tellshell.MotoristTellShellActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.LoyaltyCardConfig;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;

import config.AppConfig;
import error.ServiceError;
import app.loyalty4.LoyaltyOfferManager;
import app.loyalty4.OfferUtils;
import app.loyalty4.SolLoyaltyService;
import app.misc.LoyaltyCards;
import valvotix.ValvoTixRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class OneLoyaltyOverviewPresenter implements OneLoyaltyAdapter.OneLoyaltyAdapterListener<LoyaltyMenuEntry>, CashForPointsView.CashForPointsClickListener, DigitalCardView.DigitalCardListener {
    private List<SolCategory> solCategories;
    private List<LoyaltyOffer> loyaltyOffers;
    private Link catalogueLink;
    private Link personalDetailsLink;
    /**
     * Raw list of LoyaltyMenuEntry items; showOverview replaces it with a new list each time, so
     * any list handed out earlier by getMenuItems goes stale.
     */
    private ArrayList menuItems = new ArrayList();
    private OneLoyaltyOverviewFragment fragment;
    /**
     * Stays null until refreshContent finds a cached user or setSolUser is called;
     * openMyTransactions does nothing while it is null.
     */
    private SolUser solUser;
    /**
     * False from the start of loadData until showOverview, so refreshContent does nothing while
     * the loader is shown.
     */
    private boolean loaded = false;
    // Link requests still running before the overview can be shown
    private AtomicInteger pendingLoadCount;
    /**
     * Guards the loyalty login in refreshContent: a new login starts only while this reads zero,
     * so repeated refreshes don't run logins side by side.
     */
    private AtomicInteger transactionLoadCount;

    public OneLoyaltyOverviewPresenter(OneLoyaltyOverviewFragment oneLoyaltyOverviewFragment) {
        fragment = oneLoyaltyOverviewFragment;
    }

    /**
     * Needs catalogueLink to be stored through setCatalogueLink first; without it the user gets
     * the generic error dialog instead of the web view.
     */
    private void openGiftCatalogue() {
        GAEvent.SOLCatalogueAllClubSmartItems.send();
        Link link = this.catalogueLink;
        if (link != null) {
            ComponentActivity activity = fragment.getActivity();
            Intent intent = new Intent(activity, GiftCatalogueWebViewActivity.class);
            intent.putExtra("LinkParam", link);
            // Started for a result with request code 291, so whoever handles the activity result
            // must match that number.
            activity.startActivityForResult(intent, 291);
        } else {
            showUnknownError();
        }
    }

    private void showUnknownError() {
        GenericDialogParam param = new GenericDialogParam();
        param.setDialogText(T.generalAlerts.textAlertUnknownError);
        param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
        DialogUtils.showDefaultDialog(fragment.getActivity(), param, null);
    }

    /**
     * Runs once the counted link requests are done, or straight from loadData when none were
     * started.
     */
    private void showOverview() {
        loaded = true;

        fragment.showContent();

        // Users whose loyalty service is active in SSO get three entries; other users also get
        // change password, change personal details and logout. The keys must match the cases in
        // onMenuItemClicked, or a tap does nothing.
        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso()) {
            menuItems = new ArrayList<>();
            menuItems.add(new LoyaltyMenuEntry(T.loyaltyOverview.messagesTitle, "messages_title"));
            menuItems.add(new LoyaltyMenuEntry(T.loyaltyOverview.menuItemAbout, "menu_item_about"));
            menuItems.add(new LoyaltyMenuEntry(T.loyaltyOverview.menuItemHelp, "menu_item_help"));
            fragment.showOptions(menuItems);
        } else {
            menuItems = new ArrayList<>();
            menuItems.add(new LoyaltyMenuEntry(T.loyaltyOverview.messagesTitle, "messages_title"));
            menuItems.add(new LoyaltyMenuEntry(T.loyaltyOverview.menuItemAbout, "menu_item_about"));
            menuItems.add(new LoyaltyMenuEntry(T.loyaltyOverview.menuItemHelp, "menu_item_help"));
            menuItems.add(new LoyaltyMenuEntry(T.loyaltyOverview.menuItemChangePassword, "menu_item_change_password"));
            menuItems.add(new LoyaltyMenuEntry(T.loyaltyOverview.menuItemChangePersonalDetails, "menu_item_change_personal_details"));
            menuItems.add(new LoyaltyMenuEntry(T.loyaltyOverview.menuItemLogout, "menu_item_logout"));
            fragment.showOptions(menuItems);
        }

        if (isSolOffersEnabled()) {
            fragment.showOffers();
        }

        if (AppConfig.isFeatureEnabled(FeatureEnum.CashForPoints)) {
            fragment.showCashForPoints();
        }

        if (AppConfig.isFeatureEnabled(FeatureEnum.SolCatalogue)) {
            fragment.showCatalogueHero();
        }

        if (AppConfig.isFeatureEnabled(FeatureEnum.Catalog)) {
            fragment.showCatalogue();
        }

        // Fills the sections just made visible; it gets past its guard only because loaded was set
        // at the top of this method.
        refreshContent();
    }

    /**
     * The guard also keeps transactionLoadCount from being read before loadData has created it.
     */
    private void refreshContent() {
        if (!loaded) {
            return;
        }

        // The cached user is drawn at once, so the card, points value and last transaction show
        // before the login below returns.
        SolUser cachedUser = MotoristConfig.solUser;
        if (cachedUser != null) {
            solUser = cachedUser;

            updateDigitalCard();

            String pointsToCashCurrency = solUser.getPointsToCashCurrency();
            if (AppConfig.isFeatureEnabled(FeatureEnum.CashForPoints)) {
                fragment.setCashForPointsValue(pointsToCashCurrency);
            }
            fragment.setLastTransaction(solUser.getLatestTransaction());
        }

        // First refresh after loadData: count 0, becomes 1, login starts. A second refresh sees 1
        // and skips it.
        if (transactionLoadCount.get() == 0) {
            transactionLoadCount.addAndGet(1);
            SolLoyaltyService.loginToLoyalty(new UserCallback(this), false);
        }

        // A cached offer list is drawn straight away, or the section is hidden if none is cached.
        // A sorted reload is requested on every refresh either way.
        if (isSolOffersEnabled()) {
            if (loyaltyOffers != null) {
                fragment.loadOffers(loyaltyOffers);
            } else {
                fragment.hideOffers();
            }

            LoyaltyOfferManager.getInstance();
            LoyaltyOfferManager.loadSortedOffers(new OffersCallback(this));
        }

        // Same pattern as offers: show cached categories or hide the section, then always request
        // a new sorted list.
        if (AppConfig.isFeatureEnabled(FeatureEnum.Catalog)) {
            if (solCategories != null) {
                fragment.setCatalogue(solCategories);
            } else {
                fragment.hideCatalogue();
            }

            SolLoyaltyService.loadSortedCategories(new CategoriesCallback(this));
        }

        ValvoTixRepository.countNewMessages(new MessagesTitleCallback(this));
    }

    /**
     * Returns true when the error is an expired session. In that case it tracks the auto logout
     * and starts an account refresh with a RefreshCallback. Returns false for any other error,
     * leaving the caller to handle it.
     */
    static boolean handleSessionExpired(OneLoyaltyOverviewPresenter self, ServiceError serviceError) {
        if (OfferUtils.isSessionExpired(serviceError)) {
            OfferUtils.trackAutoLogout(serviceError);
            SolLoyaltyService.refreshLoyaltyAccount(new RefreshCallback(self));
            return true;
        }

        return false;
    }

    /**
     * Example: with both links requested the count is 2. The first completion takes it to 1 and
     * the second to 0, which shows the overview. Extra calls take it below zero and never show it
     * again.
     */
    static void onLoadComplete(OneLoyaltyOverviewPresenter self) {
        if (self.pendingLoadCount.decrementAndGet() == 0) {
            self.showOverview();
        }
    }

    /**
     * Leaves the cash-for-points value alone when that feature is off.
     */
    static void showCashForPointsCurrency(OneLoyaltyOverviewPresenter self, String pointsToCashCurrency) {
        if (AppConfig.isFeatureEnabled(FeatureEnum.CashForPoints)) {
            self.fragment.setCashForPointsValue(pointsToCashCurrency);
        }
    }

    /**
     * True only when either SOL market flag is on and the config also turns loyalty offers on.
     */
    private static boolean isSolOffersEnabled() {
        return (
                AppConfig.isFeatureEnabled(FeatureEnum.SOL)
                        || AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)
        ) && AppConfig.getConfig().isSolLoyaltyOffersEnabled();
    }

    /**
     * With the digital card feature, the card shows only if a card config matches the user's card
     * number; otherwise nothing is drawn. Without the feature the fragment's plain card update is
     * used. Needs solUser to be non-null.
     */
    private void updateDigitalCard() {
        if (AppConfig.isFeatureEnabled(FeatureEnum.DigitalLoyaltyCard)) {
            LoyaltyCards.getInstance();
            LoyaltyCardConfig config = LoyaltyCards.findConfigForCardNumber(solUser.getCardId());
            if (config != null) {
                fragment.showDigitalCard(solUser, config);
            }
        } else {
            fragment.updateDigitalCard(solUser);
        }
    }

    /**
     * ObveNexV2 picks the newer offers container; otherwise the older offers list opens. The
     * analytics event is sent in both cases.
     */
    public final void openMyOffers() {
        if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2)) {
            Context activity = fragment.getActivity();
            activity.startActivity(new Intent(activity, MyOffersContainerActivity.class));
        } else {
            Context activity = fragment.getActivity();
            activity.startActivity(new Intent(activity, MyOffersActivity.class));
        }
        GAEvent.DriversClubLoyaltyAllOffers.send();
    }

    /**
     * Only one detail screen is opened. ObveNexV2 takes priority over AdvancedOffers.
     */
    public final void openOfferDetails(LoyaltyOffer offer) {
        // offer must not be null, since its id is read for the analytics event after the screen is
        // launched.
        if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2)) {
            LoyaltyOfferDetailActivity.start(fragment.getActivity(), offer);
        } else if (AppConfig.isFeatureEnabled(FeatureEnum.AdvancedOffers)) {
            MyAdvancedOfferDetailsActivity.launch(fragment.getActivity(), offer);
        } else {
            MyNormalOfferDetailsActivity.launch(fragment.getActivity(), offer);
        }
        GAEvent.DriversClubLoyaltyClickOffer.send(offer.getId());
    }

    public final void openAllOffers() {
        openMyOffers();
    }

    /**
     * The item must be a LoyaltyMenuEntry or the cast throws. Its key is sent to analytics before
     * dispatch, and unknown keys fall to the default case and are ignored.
     */
    public final void onMenuItemClicked(OneLoyaltyItem oneLoyaltyItem) {
        GAEvent.DriversClubClickMenuItem.send(((LoyaltyMenuEntry) oneLoyaltyItem).getKey());
        switch (((LoyaltyMenuEntry) oneLoyaltyItem).getKey()) {
            case "menu_item_help":
                fragment.openHelpFaq();
                break;
            case "menu_item_about":
                fragment.openAboutFaq();
                break;
            case "menu_item_logout":
                fragment.showLogOutDialog();
                break;
            case "menu_item_change_password":
                fragment.openChangePassword();
                break;
            case "menu_item_change_personal_details":
                // The personal details link is only requested for users not active in SSO, the
                // same users who see this entry. If that request left it null, the error dialog is
                // shown.
                if (personalDetailsLink != null) {
                    PersonalDetailsWebViewActivity.start(fragment.getActivity(), personalDetailsLink);
                } else {
                    showUnknownError();
                }
                break;
            case "messages_title": {
                // Assumes the fragment's host activity is a BaseActivity.
                BaseActivity activity = (BaseActivity) fragment.getActivity();
                activity.startActivity(new Intent(activity, CrmValvoTixActivity.class));
                break;
            }
            default:
                break;
        }
    }

    public final void openSmartOnlineCategories() {
        GAEvent.SOLCatalogueAllClubSmartItems.send();
        Activity activity = fragment.getActivity();
        activity.startActivity(new Intent(activity, SmartOnlineCategoriesActivity.class));
    }

    public final void openMyTransactions() {
        if (solUser != null) {
            GAEvent.DriversClubLoyaltyClickMyTransactions.send();
            fragment.openTransactions();
        }
    }

    /**
     * Each call restarts loading: it shows the loader and resets both counters, so counts from an
     * earlier load don't carry over.
     */
    public final void loadData() {
        String countryCode = AppConfig.currentMarket.getCountryCode();
        // The dashboard analytics state is sent only for the DE and RU markets.
        if (countryCode.equals("DE") || countryCode.equals("RU")) {
            AdobeAnalyticsState.SOLDashboard.send(AdobeAnalyticsHelper.createDefaultContextData().addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.SOLLoyalty));
        }

        loaded = false;
        fragment.showLoader();
        pendingLoadCount = new AtomicInteger(0);
        transactionLoadCount = new AtomicInteger(0);

        // Each link request adds one to pendingLoadCount before it starts. Its callback is
        // expected to report back through onLoadComplete.
        if (AppConfig.isFeatureEnabled(FeatureEnum.SolCatalogue)) {
            pendingLoadCount.addAndGet(1);
            SolLoyaltyService.getLink("catalogue", new CustomerInfoCallback(this));
        }

        if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso()) {
            pendingLoadCount.addAndGet(1);
            SolLoyaltyService.getLink("personal_data", new CustomerInfoFallbackCallback(this));
        }

        // No link request was needed, so nothing would ever call onLoadComplete; the overview has
        // to be shown here.
        if (pendingLoadCount.get() == 0) {
            showOverview();
        }
    }

    public final void openCashForPointsHelp() {
        Activity activity = this.fragment.getActivity();
        activity.startActivity(new Intent(activity, CashForPointsHelpActivity.class));
    }

    public final void openSmartOnlineCatalogue() {
        GAEvent.SOLCatalogueAllClubSmartItems.send();
        Activity activity = fragment.getActivity();
        activity.startActivity(new Intent(activity, SmartOnlineCategoriesActivity.class));
    }

    public final void openTellShell() {
        GAEvent.DriversClubLoyaltyClickFeedback.send();
        Context activity = fragment.getActivity();
        activity.startActivity(new Intent(activity, MotoristTellShellActivity.class));
    }

    public final void onCategoryClicked(SolCategoryItem item) {
        GAEvent.SOLCatalogueCategory.send(item.getCategoryName());
        SmartOnlineCategoryProductsActivity.start(fragment.getActivity(), item.getCategory());
    }

    /**
     * Changes the cached list in place and redraws it. The change holds until the next offer
     * reload replaces the list.
     */
    public final void removeOffer(LoyaltyOffer offer) {
        loyaltyOffers.remove(offer);
        fragment.loadOffers(loyaltyOffers);
    }

    // Accessors used by the callback classes of this package

    static List getSolCategories(OneLoyaltyOverviewPresenter self) {
        return self.solCategories;
    }

    static List getLoyaltyOffers(OneLoyaltyOverviewPresenter self) {
        return self.loyaltyOffers;
    }

    static List getMenuItems(OneLoyaltyOverviewPresenter self) {
        return self.menuItems;
    }

    static AtomicInteger getTransactionLoadCount(OneLoyaltyOverviewPresenter self) {
        return self.transactionLoadCount;
    }

    static SolUser getSolUser(OneLoyaltyOverviewPresenter self) {
        return self.solUser;
    }

    static OneLoyaltyOverviewFragment getFragment(OneLoyaltyOverviewPresenter self) {
        return self.fragment;
    }

    static void setCatalogueLink(OneLoyaltyOverviewPresenter self, Link link) {
        self.catalogueLink = link;
    }

    static void setSolCategories(OneLoyaltyOverviewPresenter self, List categories) {
        self.solCategories = categories;
    }

    static void setLoyaltyOffers(OneLoyaltyOverviewPresenter self, List offers) {
        self.loyaltyOffers = offers;
    }

    static void setPersonalDetailsLink(OneLoyaltyOverviewPresenter self, Link link) {
        self.personalDetailsLink = link;
    }

    static void setSolUser(OneLoyaltyOverviewPresenter self, SolUser user) {
        self.solUser = user;
    }

    /**
     * Lets a callback redraw the card after it has stored a new user with setSolUser.
     */
    static void refreshDigitalCard(OneLoyaltyOverviewPresenter self) {
        self.updateDigitalCard();
    }

    /**
     * Reloads content without showing the loader again. It has no effect until the first overview
     * has been shown.
     */
    public final void refresh() {
        refreshContent();
    }

    public final void openGiftCatalogueClick() {
        openGiftCatalogue();
    }

    @Override
    public void onGiftCatalogueTap() {
        openGiftCatalogue();
    }

    @Override
    public void onGiftCatalogueOpen() {
        openGiftCatalogue();
    }

    // region CashForPointsView.CashForPointsClickListener

    @Override
    public void onLoyaltyInfoClicked() {
        fragment.stopTracking();
    }

    /**
     * The card was turned back to its front: the screen brightness raised for scanning is put back.
     */
    public void onHelpClicked() {
        fragment.startTracking();
    }

    // region DigitalCardView.DigitalCardListener
    @Override
    public void primaryTap() {
        fragment.openMyQRCodeActivity();
    }

    @Override
    public void retryRequested() {
        // Starts the same account refresh as the session-expired path, with this presenter as the
        // callback target.
        SolLoyaltyService.refreshLoyaltyAccount(new RefreshCallback(this));
    }
}
