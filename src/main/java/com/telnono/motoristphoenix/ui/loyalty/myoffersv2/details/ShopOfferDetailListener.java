/*
 * Handles user actions on the shop offer detail screen for one ShopOfferV2 and drives the
 * ShopOfferDetailActivity. Activation is two-step: showActivationDialog checks connectivity and
 * expiry and asks the activity for the right dialog, then activateShopOffer loads through a task
 * and a repository and reports back through a wrapped callback. Countdown expiry switches the
 * activity to its expired display.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details;

import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views.OfferCountdownTimerView;
import com.cynovia.common.util.googleanalitics.GAEvent;

import callback.DataCallback;
import com.cynovia.common.util.DialogHelper;
import app.ui.util.NetworkMonitor;
import app.obvenex.ShopOfferRepository;
import app.alsatix.ShopOfferService;
import app.obvenex.tasks.LoadObveNexTask;
import app.listener.CallbackWrapper;

public final class ShopOfferDetailListener implements OfferCountdownTimerView.CountdownListener {
    private ShopOfferDetailActivity activity;
    private ShopOfferV2             offer;

    public ShopOfferDetailListener(ShopOfferDetailActivity activity, ShopOfferV2 offer) {
        this.activity = activity;
        this.offer = offer;
    }

    /**
     * Connectivity is checked before expiry, so an expired offer viewed offline gets the
     * no-internet popup, not the expired one. Each popup branch logs its own analytics event with
     * the offer id.
     */
    public void showActivationDialog() {
        if (NetworkMonitor.isConnected()) {
            if (offer.isExpired()) {
                GAEvent.MyOfferDetailsMyOffersOfferExpiredPopup.send(offer.getId());
                activity.showExpiredDialog();
            } else {
                activity.showActivationDialog();
            }
        } else {
            GAEvent.MyOfferDetailsMyOffersNoInternetPopup.send(offer.getId());
            DialogHelper.showNoInternetDialog(activity);
        }
    }

    public void activateShopOffer() {
        GAEvent.MyOfferDetailsMyOffersActivateOfferShopOffer.send(offer.getId());
        ShopOfferService service = ShopOfferService.getInstance();
        // The offer is handed to the load task together with a callback wrapped in
        // CallbackWrapper; only the data path is handled here.
        new LoadObveNexTask(new ShopOfferRepository()).execute(offer, new CallbackWrapper(new DataCallback<ShopOfferV2>() {
            @Override
            public void onData(ShopOfferV2 offer) {
                // The field is referenced explicitly because the callback parameter shadows it, so
                // the activity is shown the listener's offer, not the returned one.
                activity.showActivatedOffer(ShopOfferDetailListener.this.offer);
            }
        }));
    }

    public void showTerms() {
        activity.openTermsLink(offer.getTermsAndConditions());
    }

    @Override
    public void onCountdownFinished() {
        activity.showExpiredOffer();
    }
}
