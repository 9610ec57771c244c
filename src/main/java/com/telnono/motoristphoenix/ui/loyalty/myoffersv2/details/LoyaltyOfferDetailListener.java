/*
 * Handles the user actions and the countdown expiry on the loyalty offer detail screen, acting for
 * one LoyaltyOfferDetailActivity and one LoyaltyOffer. Activation does four things in order: it
 * sends an analytics event, starts a capture sync of the offer, records a rate-me action, and asks
 * the offer manager to accept the promotion. The activity is updated only from that manager's
 * callback. The countdown view calls back here when the timer ends, so the screen switches to its
 * expired state.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views.OfferCountdownTimerView;
import com.cynovia.common.T;
import com.cynovia.common.business.rateme.RateMeActionEnum;
import com.cynovia.common.service.robbins.offers.GetRobbinsOffersWebService;
import com.cynovia.common.service.robbins.offers.RobbinsOffer;
import com.cynovia.common.service.robbins.offers.RobbinsOffersParam;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.cynovia.common.util.DialogBuilder;
import com.cynovia.common.util.googleanalitics.GAEvent;

import java.util.ArrayList;

import callback.RefreshCallback;
import config.AppConfig;
import com.cynovia.common.util.DialogHelper;
import error.ServiceError;
import app.loyalty4.LoyaltyOfferManager;
import app.ui.util.NetworkMonitor;
import app.rateme.RateMeManager;
import app.robbins.sync.RobbinsCaptureSync;

public final class LoyaltyOfferDetailListener implements OfferCountdownTimerView.CountdownListener {
    private LoyaltyOfferDetailActivity activity;
    private LoyaltyOffer                offer;

    public LoyaltyOfferDetailListener(LoyaltyOfferDetailActivity activity, LoyaltyOffer offer) {
        this.activity = activity;
        this.offer = offer;
    }

    /**
     * Only the acceptPromotion result changes the screen; the analytics event, the capture sync
     * and the rate-me prompt happen before it regardless of whether acceptance later fails.
     */
    public final void activateOffer() {
        GAEvent.MyOfferDetailsMyOffersActivateOfferLoyaltyOffer.send(offer.getPromotionId());

        // Builds a one-element list so the offer goes out as a single active entry tagged with the
        // fixed type label, keyed by the promotion id and the anonymous user id.
        RobbinsOffer robbinsOffer = new RobbinsOffer();
        robbinsOffer.setOfferId(offer.getPromotionId());
        robbinsOffer.setActive(true);
        robbinsOffer.setOfferType("Loyalty offer");

        RobbinsOffersParam robbinsOffersParam = new RobbinsOffersParam();
        robbinsOffersParam.setAnonUserId(AppConfig.anonymousUser.getId());
        ArrayList<RobbinsOffer> robbinsOffers = new ArrayList<>();
        robbinsOffers.add(robbinsOffer);
        robbinsOffersParam.setOffers(robbinsOffers);
        // Started with a null argument and not awaited; its outcome does not affect the rest of
        // this method.
        new RobbinsCaptureSync<>(new GetRobbinsOffersWebService(), robbinsOffersParam, RobbinsOffersParam.class).
                execute(null);

        RateMeManager.recordAction(RateMeActionEnum.OfferActivation);
        // The rate-me dialog may appear while the accept request is still in flight, since it is
        // shown before the callback fires.
        RateMeManager.showRateMeDialog(activity);

        LoyaltyOfferManager.getInstance().acceptPromotion(offer, new RefreshCallback<LoyaltyOffer>() {
            @Override
            public void onRefresh(LoyaltyOffer offer) {
                // Passes the listener's own offer rather than the callback argument, because the
                // parameter named offer shadows the field inside this anonymous class.
                activity.showActivatedState(LoyaltyOfferDetailListener.this.offer);
            }

            @Override
            public void onFailure(ServiceError serviceError) {
                // A failure while offline shows the no-internet dialog; any failure while
                // connected shows the generic unknown-error alert with a single OK button.
                if (!NetworkMonitor.isConnected()) {
                    DialogHelper.showNoInternetDialog(activity);
                } else {
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.setTitle(T.generalAlerts.titleAlertUnknownError);
                    builder.setMessage(T.generalAlerts.textAlertUnknownError);
                    builder.setButton(T.generalAlerts.buttonOk);
                    builder.show();
                }
            }
        });
    }

    @Override
    public void onCountdownFinished() {
        activity.showExpiredState();
    }

    public void openRalveTor() {
        RalveTorActivity.startForOffer(activity, offer.getPromotionId());
    }
}
