/*
 * Drives the offers container activity: setting up tab buttons, selecting tabs, and opening a
 * single offer from a deep link. handleDeepLink shows the loader and asks ShopOfferService for the
 * offer by id. If that fails, ShopOfferFetchCallback calls resolveOfferLink, which searches the
 * loyalty offers through LoyaltyOfferLookupCallback when MotoristConfig.solUser is set. Each
 * lookup that finds no offer ends in showOfferLookupError.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.os.Bundle;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.utils.NewRelicObveNexEventSender;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.mgcommon.webservice.error.MGFailureType;

import config.AppConfig;
import app.config.ConfigDataSource;
import error.ServiceError;
import app.loyalty4.LoyaltyOfferManager;
import app.loyalty4.OfferUtils;
import app.alsatix.ShopOfferService;
import app.obvenex.ShopOfferRepository;
import app.obvenex.tasks.ClearObveNexTask;

public final class OffersOverviewPresenter {
    private MyOffersContainerActivity activity;

    public OffersOverviewPresenter(MyOffersContainerActivity activity) {
        this.activity = activity;
    }

    static void resolveOfferLink(OffersOverviewPresenter presenter, String offerId, ServiceError error) {
        // When solUser is null, the loyalty search is skipped and the shop-offer error is reported
        // straight away.
        if (MotoristConfig.solUser == null) {
            presenter.showOfferLookupError(error, offerId);
            presenter.activity.hideLoader();
            return;
        }
        //Could not find the offer. Lets try refreshing the loyalty offers list
        LoyaltyOfferManager.getInstance().loadSortedOffers(new LoyaltyOfferLookupCallback(presenter, offerId, error));
    }

    private void showOfferLookupError(ServiceError serviceError, final String offerId) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
        dialog.setTitle(T.generalAlerts.titleAlertUnknownError);
        dialog.setMessage(T.shopOfferDetail.somethingWrongError);
        dialog.setPositiveButton(T.generalAlerts.buttonOk);
        dialog.show();
        // The event name depends on the failure: a network error is checked first, then an HTTP
        // error, and any other failure sends ObveNexPushIDError. The dialog text is the same in
        // every case.
        if (serviceError.isNetworkError()) {
            NewRelicObveNexEventSender.sendEvent(offerId, NewRelicObveNexEventSender.NRObveNexEventName.ObveNexNoInternet);
        } else if (serviceError.getFailureType() == MGFailureType.HTTP_ERROR) {
            NewRelicObveNexEventSender.sendEvent(offerId, NewRelicObveNexEventSender.NRObveNexEventName.ObveNexPushDynamoError);
        } else {
            NewRelicObveNexEventSender.sendEvent(offerId, NewRelicObveNexEventSender.NRObveNexEventName.ObveNexPushIDError);
        }
    }

    public void handleInitialLoad(Bundle bundle) {
        // The clear task runs on a normal launch but is skipped when the bundle carries a
        // DeepLinking entry.
        if (bundle == null || bundle.get("DeepLinking") == null) {
            ShopOfferService.getInstance();
            new ClearObveNexTask(new ShopOfferRepository(), new ConfigDataSource()).execute(null);
        }

        if (LoyaltyOfferManager.getInstance().isOffersEnabled()) {
            this.activity.showLoyaltyButton();
        }
        if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNexHTML)) {
            this.activity.showHtmlButton();
        }
        // The two buttons are shown independently; the tab buttons are hidden only when loyalty
        // offers and the HTML feature are both off.
        if (!LoyaltyOfferManager.getInstance().isOffersEnabled() && !AppConfig.isFeatureEnabled(FeatureEnum.ObveNexHTML)) {
            this.activity.hideObveNexButtons();
        }
    }

    public void handleDeepLink(DeepLinking deepLinking) {
        // Clears the stored link before the asynchronous lookup starts; the link's parameter is
        // used as the offer id.
        this.activity.clearDeepLink();
        this.activity.showLoader();
        String offerId = deepLinking.getParameter();
        ShopOfferService.getInstance().loadOfferById(offerId, new ShopOfferFetchCallback(this, offerId));
    }

    public void onShown() {
        OfferUtils.clearNewFlags();
        this.activity.selectLoyaltyTab();
    }

    public void refreshObveNex() {
        // Runs the same clear task as a normal initial load, then switches to the list tab.
        ShopOfferService.getInstance();
        new ClearObveNexTask(new ShopOfferRepository(), new ConfigDataSource()).execute(null);
        this.activity.selectObveNexTab();
    }

    static MyOffersContainerActivity getActivity(OffersOverviewPresenter presenter) {
        return presenter.activity;
    }

    static void reportOfferLookupError(OffersOverviewPresenter presenter, String offerId, ServiceError error) {
        presenter.showOfferLookupError(error, offerId);
    }

    public void showLoadingDone() {
        this.activity.selectHtmlTab();
    }
}
