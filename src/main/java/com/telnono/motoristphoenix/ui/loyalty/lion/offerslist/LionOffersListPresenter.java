/*
 * Drives a list screen of loyalty offers or rewards hosted by LionRewardsAndOffersActivity,
 * reacting to row taps from OffersAdapter and to activation results as a LionOfferListener.
 * loadOffers registers the presenter with LionOfferActivationManager, shows the loader while no
 * list is held yet, and asks LionLoyaltyBusiness for rewards or offers depending on the flag fixed
 * at construction, handing the presenter to the callback object. A tap on an offer's action
 * branches on the offer's state: expired offers get a dialog, activated ones open the loyalty card
 * screen, and activatable ones are activated when the network is up. Activation results and list
 * updates both end in activity.refreshAdapter, and the static accessors expose the private list
 * and activity to other code in the package that holds a presenter.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.offerslist;

import android.content.Intent;

import app.ui.util.NetworkMonitor;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionTermsAndConditionsActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.GoPlusCardLoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.LionOfferActivationManager;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionDialogUtils;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionOfferTracker;
import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;

import loyalty.lion.LionOfferListener;
import base.BasePresenter;
import loyalty.lion2.LionLoyaltyBusiness;

import java.util.ArrayList;
import java.util.List;

public final class LionOffersListPresenter extends BasePresenter implements OffersAdapter.OffersListener, LionOfferListener {
    /**
     * Stays null until something calls setOffers; while it is null, loadOffers shows the loader
     * before each request.
     */
    private List<LionOffer> offers;
    private LionRewardsAndOffersActivity activity;
    /**
     * Set once in the constructor: true makes loadOffers request rewards, false makes it request
     * offers.
     */
    private boolean showActivatedOffers;

    public LionOffersListPresenter(LionRewardsAndOffersActivity activity, boolean showActivatedOffers) {
        this.activity = activity;
        this.showActivatedOffers = showActivatedOffers;
    }

    @Override
    public void onOfferActionClicked(LionOffer offer) {
        // Expiry is checked first, so an expired offer never opens the card screen or starts
        // activation, whatever its other flags say.
        if (offer.isExpired()) {
            LionOfferTracker.trackOfferExpired(offer);
            // The expiry is tracked even when the activity is not running; only the dialog is
            // skipped then.
            if (activity.isStateRunning()) {
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
                dialogBuilder.setTitle(T.loyaltyLionConditionalReward.offerExpiredTitle);
                dialogBuilder.setMessage(T.loyaltyLionConditionalReward.offerExpiredSubtitle);
                dialogBuilder.setPositiveButton(T.generalAlerts.alertButtonOk);
                dialogBuilder.show();
            }
        } else if (offer.isActivated()) {
            AdobeAnalyticsEvent.ScanCard.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.ScanType,
                    AdobeCustomContextValue.RewardsDetail));
            activity.startActivity(new Intent(activity, GoPlusCardLoyaltyActivity.class));
        } else if (offer.isActivatable()) {
            // Without a connection no activation request is sent and an error dialog is shown
            // instead.
            if (NetworkMonitor.isConnected()) {
                GAEvent.GoPlusRewardActivate.send(offer.getGAType());
                AdobeAnalyticsEvent.OfferActivated.send(new AdobeAnalyticsHelper.ContextDataMap()
                        .addContextDataItem(AdobeCustomContextKey.OfferName.actionName(), offer.getId())
                        .addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.FuelRewards));
                LionLoyaltyBusiness.getInstance().activateOffer(offer, null);
            } else if (offer.isActivated()) {
                LionDialogUtils.showDeactivationError(activity);
            } else {
                LionDialogUtils.showActivationError(activity);
            }
        }
    }

    @Override
    public void onOfferUpdated(LionOffer offer, boolean activated) {
        // When the update reports activated as false, the dialog follows the offer's current
        // state: a still-activated offer gets the deactivation error, any other offer the
        // activation error.
        if (!activated) {
            if (offer.isActivated()) {
                LionDialogUtils.showDeactivationError(activity);
            } else {
                LionDialogUtils.showActivationError(activity);
            }
        }
        // The adapter is refreshed whether or not the update succeeded.
        activity.refreshAdapter();
    }

    @Override
    public void onOfferClicked(LionOffer offer) {
        if (offer.isDailyOffer()) {
            GAEvent.GoPlusBenefitsSeeAllScreen.send();
        } else {
            GAEvent.GoPlusRewardSeeAllScreen.send();
        }
        LionOfferDetailActivity.start(activity, offer);
    }

    @Override
    public void onTermsClicked() {
        activity.startActivity(new Intent(activity, LionTermsAndConditionsActivity.class));
    }

    public final void showNoInternetHeader() {
        activity.showNoInternetHeaderIfNoNetwork(activity.findViewById(android.R.id.content));
    }

    public final void hideNoInternetHeader() {
        NoInternetViews.hideNoInternet(activity.findViewById(android.R.id.content));
    }

    public final void refreshNoInternetHeader() {
        activity.showNoInternetHeaderIfNoNetwork(activity.findViewById(android.R.id.content));
    }

    public final void loadOffers() {
        // Registration happens on every call, before the request is made.
        LionOfferActivationManager.getInstance().addObserver(this);
        if (showActivatedOffers) {
            // The loader is shown only for the first load; later reloads leave the existing list
            // on screen.
            if (offers == null) {
                activity.showLoader();
            }
            LionLoyaltyBusiness.getInstance().loadRewards(new RewardsLoadCallback(this));
        } else {
            if (offers == null) {
                activity.showLoader();
            }
            LionLoyaltyBusiness.getInstance().loadOffers(new OffersLoadCallback(this));
        }
    }

    static List<LionOffer> getOffers(LionOffersListPresenter presenter) {
        return presenter.offers;
    }

    static LionRewardsAndOffersActivity getActivity(LionOffersListPresenter presenter) {
        return presenter.activity;
    }

    static void setOffers(LionOffersListPresenter presenter, List<LionOffer> offers) {
        presenter.offers = offers;
    }

    @Override
    public void onOffersLoaded(ArrayList updatedOffers) {
        activity.refreshAdapter();
    }

}
