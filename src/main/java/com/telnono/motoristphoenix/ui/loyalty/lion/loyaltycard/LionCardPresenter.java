/*
 * Drives the loyalty card fragment and holds the last loaded rewards and activatable offers.
 * render runs once when the view is built: it sets the card state and static texts and schedules
 * the layout task. register runs on every resume: it subscribes to LionOfferActivationManager and
 * requests rewards, and the answer comes back through OfferRewardsCallback, which writes into this
 * presenter through the static accessors. Offer taps and activation toggles from the adapter send
 * analytics and forward to LionLoyaltyBusiness. Activation results return through onOfferUpdated.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard;

import androidx.fragment.app.FragmentActivity;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.model.loyalty.lion.LionRewardsAndOffers;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionDialogUtils;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionOfferTracker;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.OkAlertDialog;
import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;

import java.util.ArrayList;
import java.util.List;

import loyalty.lion2.LionLoyaltyBusiness;
import loyalty.lion.LionOfferListener;

/**
 * Presenter for the lion card fragment
 */
public final class LionCardPresenter implements LionCardAdapter.ActivationListener, LionOfferListener
{
    /**
     * Actual loyalty card fragment
     */
    private LionLoyaltyCardFragment fragment;
    /**
     * The list of current offers loaded.
     */
    private List<LionOffer> offers;
    /**
     * The rewards available for the loyalty card.
     */
    private LionRewardsAndOffers rewards;

    /**
     * Constructor for the presenter
     *
     * @param fragment The loyalty card fragment
     */
    public LionCardPresenter(LionLoyaltyCardFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Register the model for offer updates.
     */
    public final void register()
    {
        // Subscribing triggers onOffersLoaded at once, because addObserver passes the manager's
        // activated-offer list to every observer. The fragment's onPause removes this subscription
        // again.
        LionOfferActivationManager.getInstance().addObserver(this);

        if(LionLoyaltyBusiness .getInstance().getGoPlusCardId() != null) {
            this.fragment.showCard();
        } else {
            this.fragment.hideCard();
        }

        // offers stays null until a load returns activatable offers. So the loader appears only
        // until the first successful load, and later resumes keep the last list visible while
        // reloading.
        if(this.offers == null) {
            this.fragment.showLoader();
        }

        LionLoyaltyBusiness.getInstance().loadRewardsAndOffers(new OfferRewardsCallback(this));
    }

    /**
     * Render the loyalty card fragment.
     */
    public final void render()
    {
        // Called from onCreateView after every view is bound. It picks card visibility from the
        // stored card id, fills the no-card and no-rewards texts, and schedules the layout task
        // that builds the rewards adapter.
        if(LionLoyaltyBusiness.getInstance().getGoPlusCardId() != null) {
            this.fragment.showCard();
        } else {
            this.fragment.hideCard();
        }

        this.fragment.showNoCardState();
        this.fragment.showNoRewards();
        this.fragment.setupRewardsList();
    }

    /**
     * Opens the lion offer detail activity.
     *
     * @param offer The offer being opened.
     */
    public final void openOfferDetail(LionOffer offer)
    {
        // For an expired offer the expiry is tracked and an OK dialog is shown, but the detail
        // screen is started afterwards in both cases.
        if(offer.isExpired()) {
            LionOfferTracker.trackOfferExpired(offer);
            FragmentActivity activity = this.fragment.getActivity();
            AlertDialogBuilder dialog = new OkAlertDialog(activity);
            dialog.setTitle(T.loyaltyLionConditionalReward.offerExpiredTitle);
            dialog.setMessage(T.loyaltyLionConditionalReward.offerExpiredSubtitle);
            dialog.show();
        }
        LionOfferDetailActivity.start(this.fragment.getActivity(), offer);
    }

    /**
     * Toggle the activation status of an offer.
     *
     * @param offer The offer being toggled.
     */
    @Override
    public final void toggleOfferActivation(LionOffer offer) {
        // An expired offer only gets tracking and the dialog; no activation request is sent.
        if(offer.isExpired()) {
            LionOfferTracker.trackOfferExpired(offer);
            FragmentActivity activity = this.fragment.getActivity();
            AlertDialogBuilder dialog = new OkAlertDialog(activity);
            dialog.setTitle(T.loyaltyLionConditionalReward.offerExpiredTitle);
            dialog.setMessage(T.loyaltyLionConditionalReward.offerExpiredSubtitle);
            dialog.show();
        } else {
            // offers must already be loaded and must contain an offer equal to the given one.
            // Otherwise indexOf gives -1 and get throws IndexOutOfBoundsException. The request
            // below uses the list's own instance.
            LionOffer currentOffer = this.offers.get(this.offers.indexOf(offer));
            // Analytics follow the passed offer. An already activated offer sends the deactivate
            // events, any other sends the activate events. Both are tagged with the offer id and
            // the fuel rewards type.
            if(offer.isActivated()) {
                GAEvent.GoPlusCardDeActivate.send(offer.getGAType());
                AdobeAnalyticsEvent.OfferDeActivated.send(new AdobeAnalyticsHelper.ContextDataMap().addContextDataItem(AdobeCustomContextKey.OfferName.actionName(), offer.getId())
                        .addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.FuelRewards));
            } else {
                GAEvent.GoPlusCardActivate.send(offer.getGAType());
                AdobeAnalyticsEvent.OfferActivated.send(new AdobeAnalyticsHelper.ContextDataMap().addContextDataItem(AdobeCustomContextKey.OfferName.actionName(), offer.getId())
                        .addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.FuelRewards));
            }
            // The request follows the list instance's flag. An activated offer goes through
            // activateOfferNoCallback; any other goes through activateOffer with a null second
            // argument.
            if(currentOffer.isActivated()) {
                LionLoyaltyBusiness.getInstance().activateOfferNoCallback(currentOffer);
            } else {
                LionLoyaltyBusiness.getInstance().activateOffer(currentOffer, null);
            }
        }
    }

    /**
     * Update the status if the offer has changed.
     */
    @Override
    public final void onOfferUpdated(LionOffer offer, boolean state)
    {
        // The adapter row is refreshed before any error dialog, so it reflects the reported offer
        // even when the change failed.
        this.fragment.updateOffer(offer);

        // A false state marks a failed change. The message follows the offer's current flag: a
        // deactivation error while it is still activated, an activation error otherwise.
        if(!state) {
            if(offer.isActivated()) {
                LionDialogUtils.showDeactivationError(this.fragment.getActivity());
            } else {
                LionDialogUtils.showActivationError(this.fragment.getActivity());
            }
        }
    }

    /**
     * Update the offers when they are loaded
     * @param offers The list of offers loaded.
     */
    @Override
    public final void onOffersLoaded(ArrayList offers)
    {
        // Receives the manager's activated-offer list, which the fragment ignores until its
        // rewards adapter exists.
        this.fragment.updateOffers(offers);
    }

    /**
     * Show the default card state if no offers are available.
     */
    static void showCardState(LionCardPresenter presenter)
    {
        // Used by OfferRewardsCallback when there are no activatable offers to show. A stored card
        // id with the card enabled gives the empty-rewards view; anything else gives the
        // connection error.
        LionLoyaltyCardFragment fragment = presenter.fragment;
        if(LionLoyaltyBusiness.getInstance().getGoPlusCardId() != null && LionLoyaltyBusiness.getInstance().isGoPlusCardEnabled()) {
            fragment.showEmptyRewards();
        } else {
            fragment.showConnectionError();
        }
    }

    /**
     * These static accessors let OfferRewardsCallback, a separate class in this package, read and
     * write the private offers, rewards and fragment fields.
     */
    static List getOffers(LionCardPresenter presenter) {
        return presenter.offers;
    }

    static LionRewardsAndOffers getRewards(LionCardPresenter presenter) {
        return presenter.rewards;
    }

    static LionLoyaltyCardFragment getFragment(LionCardPresenter presenter) {
        return presenter.fragment;
    }

    static void setOffers(LionCardPresenter presenter, List offers) {
        presenter.offers = offers;
    }

    static void setRewards(LionCardPresenter presenter, LionRewardsAndOffers rewards) {
        presenter.rewards = rewards;
    }
}
