package com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;

import java.util.ArrayList;

import loyalty.lion.LionOfferListener;

/**
 * Manages the notification and status of activated offers.
 */
public final class LionOfferActivationManager
{
    /**
     * Private instance of the manager.
     */
    private static LionOfferActivationManager instance;
    /**
     * List of current activated offers.
     */
    private ArrayList activatedOffers;
    /**
     * List of current observers.
     */
    private ArrayList<LionOfferListener> observers;

    /**
     * Lion offer activation manager constructor.
     */
    private LionOfferActivationManager()
    {
        this.observers = new java.util.ArrayList<>();
        this.activatedOffers = new java.util.ArrayList<>();
    }

    /**
     * Singleton method for the offer activation manager
     * @return The singleton instance
     */
    public static LionOfferActivationManager getInstance() {
        // Lazy and unsynchronized, so it relies on being called from one thread.
        if (instance == null) {
            instance = new LionOfferActivationManager();
        }
        return instance;
    }

    /**
     * Add offer to observing group of activated offers.
     *
     * @param offer The offer being added
     */
    public final void activateOffer(LionOffer offer)
    {
        if(!this.activatedOffers.contains(offer)) {
            this.activatedOffers.add(offer);
            for(LionOfferListener observer: this.observers) {
                // Observers receive the manager's own list rather than a copy.
                observer.onOffersLoaded(this.activatedOffers);
            }
        }
    }

    /**
     * Add an observer to subscribe to the manager for updates.
     *
     * @param observer The observer being added to the list.
     */
    public final void addObserver(LionOfferListener observer)
    {
        // Duplicate observers are ignored, but every call still notifies all observers, not just
        // the one added.
        if(!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
        // Each call notifies every registered observer again, including the ones already present.
        for(LionOfferListener observerElem: this.observers) {
            observerElem.onOffersLoaded(this.activatedOffers);
        }
    }

    /**
     * Update the status of activation of an offer
     *
     * @param offer The offer being updated.
     * @param status The status which the offer is now.
     */
    public final void updateStatus(LionOffer offer, ActivationStatus status)
    {
        // Offers that were never activated through this manager are ignored. Any status removes
        // the offer from the list, and PENDING does so without notifying anyone.
        if(this.activatedOffers.contains(offer)) {
            this.activatedOffers.remove(offer);
            if(status == ActivationStatus.OK) {
                for(LionOfferListener observer: this.observers) {
                    observer.onOfferUpdated(offer, true);
                }
            } else if(status == ActivationStatus.FAILED) {
                for(LionOfferListener observer: this.observers) {
                    observer.onOfferUpdated(offer, false);
                }
            }
        }
    }

    /**
     * Remove a specific observer
     *
     * @param observer The observer being removed
     */
    public final void removeObserver(LionOfferListener observer)
    {
        // Removing an observer that is not registered has no effect.
        if(this.observers.contains(observer)) {
            this.observers.remove(observer);
        }
    }

    /**
     * State of the previously activated offer.
     *
     * @param offer The offer being verified for activation.
     * @return If the offer is currently activated.
     */
    public final boolean isActivated(LionOffer offer)
    {
        return this.activatedOffers.contains(offer);
    }

    /**
     * Status of the activation event
     */
    public enum ActivationStatus
    {
        OK,
        PENDING,
        FAILED
    }
}
