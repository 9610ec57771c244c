/*
 * Drives the three-page offers screen, where loyalty and ObveNex shop offers appear together or
 * each on its own page. loadOffers fetches both kinds through ObveNexFlow and stores the raw lists
 * in the public fields. It then hands the result to applyResults, which updates the badge counts,
 * builds the sorted view-item groups and passes one OfferSection per page to the base class.
 * refreshOffers republishes the stored lists and runs applyResults again. Tab clicks go through
 * setOffersType, which uses the OffersType ordinal as the pager page index, so the enum order must
 * match the order in which pages are added.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers.features;

import android.content.Intent;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.obvenex.ShopOffer;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoNoInternetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CustomFragmentClickListener;

import java.util.ArrayList;
import java.util.List;

import app.loyalty4.OfferUtils;
import app.offers.pager.OfferSection;
import app.offers.sort.OfferSorter;
import app.alsatix.ShopOfferUtils;
import app.alsatix.ObveNexFlow;
import app.ui.util.NetworkMonitor;
import callback.SimpleCallback;
import loyalty.lion2.LoginState;
import error.ServiceError;

public final class MyOffersAllFeatureManager extends MyOffersFeatureManager {

    /**
     * Raw lists because they hold view items of both offer kinds as built by
     * ObveNexFlow.combineOffers.
     */
    private ArrayList combinedOffers;
    /**
     * Grouped shop view items for the shop page. The list is raw for the same reason as
     * combinedOffers.
     */
    private ArrayList shopSections;
    /**
     * Loyalty view items for the loyalty page, rebuilt on every applyResults.
     */
    private ArrayList loyaltySections;
    /**
     * Remembers the selected tab. It is reapplied after each applyResults, so a reload keeps the
     * user on the page they picked, and it starts on all offers.
     */
    private OffersType offersType = OffersType.allOffers;
    /**
     * Shop offers from the last successful load, which refreshOffers republishes. The list is
     * empty until loadOffers succeeds.
     */
    public List<ShopOffer> obveNex = new ArrayList<>();
    public List<LoyaltyOffer> loyaltyOffers = new ArrayList<>();

    /**
     * Both loadOffers and refreshOffers send their results here, so a change here affects both
     * paths. The method is static and writes the manager's fields directly, and it sets the
     * section fields before showOffers reads them.
     */
    static void applyResults(MyOffersAllFeatureManager manager, ObveNexFlow.OffersResult result) {
        List<LoyaltyOffer> loyaltyOffers = result.loyaltyOffers;
        List<ShopOffer> obveNex = result.obveNex;
        // Badge counts come from the raw lists before any filtering or grouping.
        BadgeIcon.LoyaltyOffers.updateCount(OfferUtils.countNewOffers(loyaltyOffers));
        BadgeIcon.ObveNex.updateCount(ShopOfferUtils.countNewValidOffers(obveNex));

        manager.loyaltySections = OfferSorter.toOfferViewItems(loyaltyOffers);
        manager.shopSections = OfferSorter.buildGroupedOffers(obveNex);

        // Each pair of calls that differ only in the boolean splits one list into two variants.
        // Which flag value selects which subset is decided inside OfferUtils and ShopOfferUtils.
        ArrayList<LoyaltyOffer> loyaltySorted = OfferUtils.getOffersSorted(loyaltyOffers, true);
        ArrayList<LoyaltyOffer> loyaltyOffersSorted = OfferUtils.getOffersSorted(loyaltyOffers, false);
        ArrayList<LoyaltyOffer> activeOffers = OfferUtils.getActiveOffers(loyaltyOffers);
        ArrayList<LoyaltyOffer> acceptedOffers = OfferUtils.getAcceptedAndPendingOffers(loyaltyOffers);
        ArrayList<ShopOffer> shopUnexpired = ShopOfferUtils.getUnexpiredOffers(obveNex, true);
        ArrayList<ShopOffer> shopExpired = ShopOfferUtils.getUnexpiredOffers(obveNex, false);
        ArrayList<ShopOffer> shopActive = ShopOfferUtils.activeOffers(obveNex);
        AbstractOfferViewItem.ViewType viewType = AbstractOfferViewItem.ViewType.OfferList;

        // Each combineOffers call merges loyalty and shop items into one raw list. Each group is
        // sorted on its own before concatenation, so the groups stay in separate blocks on the all
        // page.
        ArrayList allUnexpired = ObveNexFlow.combineOffers(viewType, loyaltySorted, shopUnexpired);
        OfferSorter.sortByName(allUnexpired);

        ArrayList allActive = ObveNexFlow.combineOffers(viewType, loyaltyOffersSorted, shopExpired);
        OfferSorter.sortByDateDesc(allActive);

        ArrayList loyaltyActiveOffers = OfferUtils.wrapOffers(viewType, activeOffers);

        ArrayList loyaltyOffersRedeemed = ObveNexFlow.combineOffers(viewType, acceptedOffers, shopActive);
        OfferSorter.sortByName(loyaltyOffersRedeemed);

        // Concatenation keeps the group order: name-sorted unexpired, date-sorted, active loyalty,
        // then redeemed. For example, groups of 2, 3, 1 and 0 items give 6 rows, and the first 2
        // come from the unexpired group.
        ArrayList combinedOffers = new ArrayList<>();
        combinedOffers.addAll(allUnexpired);
        combinedOffers.addAll(allActive);
        combinedOffers.addAll(loyaltyActiveOffers);
        combinedOffers.addAll(loyaltyOffersRedeemed);
        manager.combinedOffers = combinedOffers;

        // Pages are added in OffersType ordinal order: all at 0, shop at 1, loyalty at 2.
        // setOffersType pages by ordinal, so reordering these adds breaks tab navigation.
        ArrayList<OfferSection> pageItems = new ArrayList<>();

        // The all page shows the activate prompt unless both ready and accepted are true; the
        // shop and loyalty pages pick their text from a single flag each. The two texts are the
        // empty-page title and subtitle.
        pageItems.add(new OfferSection(manager.combinedOffers,
                result.ready && result.accepted ? T.dashboardCards.textCardMyOffersNoOffers
                        : T.myOffersList.messageActivateOffersTitle,
                result.ready && result.accepted
                        ? T.dashboardCards.textCardCheckBack
                        : T.myOffersList.messageActivateOffersObveNexSubtitle));
        pageItems.add(new OfferSection(manager.shopSections,
                result.ready ? T.dashboardCards.textCardMyOffersNoOffers
                        : T.myOffersList.messageActivateOffersTitle,
                result.ready ? T.dashboardCards.textCardCheckBack
                        : T.myOffersList.messageActivateOffersObveNexSubtitle));
        pageItems.add(new OfferSection(manager.loyaltySections,
                result.accepted ? T.dashboardCards.textCardMyOffersNoOffers
                        : T.myOffersList.messageActivateOffersTitle,
                result.accepted ? T.dashboardCards.textCardCheckBack
                        : T.myOffersList.messageActivateOffersLoyaltySubtitle));
        manager.showOffers(pageItems);
        // Selects the remembered tab again after the pages are replaced, so a refresh keeps the
        // current page and its disabled button.
        manager.setOffersType(manager.offersType);
    }

    /**
     * The base constructor calls initViews before this class's field initialisers run, so an
     * initViews override here must not rely on offersType or the offer lists.
     */
    public MyOffersAllFeatureManager(MyOffersActivity activity) {
        super(activity);
    }

    /**
     * Left empty because this manager checks loyalty sign-in only when the loyalty tab is pressed.
     */
    @Override
    public void checkSignInAndLoad() {
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void showAllOffers() {
        setOffersType(OffersType.allOffers);
    }

    @Override
    protected void showObveNex() {
        setOffersType(OffersType.obveNex);
    }

    @Override
    public void loadOffers() {
        // The loader hides the pager until a callback runs. Both branches turn it off and ask the
        // activity to refresh.
        showLoader(true);
        ObveNexFlow.loadObveNex(new SimpleCallback<ObveNexFlow.OffersResult>() {
            @Override
            public void onResult(final ObveNexFlow.OffersResult result) {
                // The lists are stored before applyResults, so a later refreshOffers republishes
                // exactly these.
                obveNex = result.obveNex;
                loyaltyOffers = result.loyaltyOffers;
                applyResults(MyOffersAllFeatureManager.this, result);
                showLoader(false);
                activity.refreshOffers();
            }

            @Override
            public void onFailure(final ServiceError error) {
                // On failure the badges are zeroed and the existing pages are left as they were.
                BadgeIcon.LoyaltyOffers.updateCount(0);
                BadgeIcon.ObveNex.updateCount(0);
                showLoader(false);
                activity.refreshOffers();
            }
        });
    }

    @Override
    protected void showLoyaltyOffers() {
        // Without a loyalty user, the loyalty page never opens. If loyalty is already activated in
        // SSO, only an error alert shows; otherwise a sign-in prompt is offered.
        if (MotoristConfig.solUser == null) {
            if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso()) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                alertDialogBuilder.setMessage(T.generalAlerts.textAlertUnknownError);
                alertDialogBuilder.setSingleButton(T.generalAlerts.alertButtonOk);
                alertDialogBuilder.show();
            } else {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                alertDialogBuilder.setMessage(T.myOffersList.alertTitleSignIn);
                alertDialogBuilder.setButtons(T.myOffersList.alertButtonCancel, T.myOffersList.alertButtonSignIn);
                alertDialogBuilder.setListener(new CustomFragmentClickListener() {
                    // Cancel only closes the dialog, and the current tab stays selected.
                    @Override
                    public void onFirstButton() {
                    }

                    @Override
                    public void onSecondButton() {
                        // Sign-in routing works in order. With no network, the no-internet screen
                        // opens. With SSO disabled, the authentication screen starts for a result
                        // with request code 85. Otherwise, a logged-in user gets loyalty service
                        // access and anyone else gets the registration/login widget.
                        if (!NetworkMonitor.isConnected()) {
                            activity.startActivity(new Intent(activity, SsoNoInternetActivity.class));
                        } else if (!SsoBusiness.getInstance().isSsoEnabled()) {
                            activity.startActivityForResult(new Intent(activity, AuthenticationActivity.class), 85);
                        } else {
                            if (LoginState.isLoggedIn()) {
                                SsoServiceAccessActivity.startWithFlow(activity, SsoBusiness.ServiceType.Loyalty, null);
                            } else {
                                SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
                            }
                        }
                    }
                });
                alertDialogBuilder.show();
            }
        } else {
            setOffersType(OffersType.loyaltyOffers);
        }
    }

    /**
     * Disables the selected tab's button and enables the other two, so the current tab cannot be
     * pressed again. For example, obveNex disables only shopButton and scrolls the pager smoothly
     * to page 1.
     */
    private void setOffersType(OffersType type) {
        offersType = type;
        allButton.setEnabled(!OffersType.allOffers.equals(type));
        shopButton.setEnabled(!OffersType.obveNex.equals(type));
        loyaltyButton.setEnabled(!OffersType.loyaltyOffers.equals(type));
        offersPager.setCurrentItem(type.ordinal(), true);
    }

    @Override
    public void refreshOffers() {
        // Republishes the stored lists instead of fetching again. Before the first successful
        // load, both lists are still their initial empty lists.
        ObveNexFlow.publishOffers(obveNex, loyaltyOffers,
                new SimpleCallback<ObveNexFlow.OffersResult>() {

                    @Override
                    public String toString() {
                        return "MyOffers-All";
                    }

                    @Override
                    public void onResult(final ObveNexFlow.OffersResult result) {
                        applyResults(MyOffersAllFeatureManager.this, result);
                    }

                    @Override
                    public void onFailure(final ServiceError error) {
                        // Unlike the loadOffers failure path, this one neither hides the loader
                        // nor asks the activity to refresh.
                        BadgeIcon.LoyaltyOffers.updateCount(0);
                        BadgeIcon.ObveNex.updateCount(0);
                        error.toString();
                        error.log("makeRequest");
                    }
                });
    }


    /**
     * The constant order is the pager page order: allOffers 0, obveNex 1, loyaltyOffers 2.
     */
    public enum OffersType {
        allOffers, obveNex, loyaltyOffers
    }
}
