package loyalty.lion;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;

import java.util.ArrayList;

/**
 * Told by LionOfferActivationManager when the activated offers are loaded and when activating or
 * deactivating an offer succeeded or failed.
 */
public interface LionOfferListener {

    void onOffersLoaded(ArrayList offers);

    void onOfferUpdated(LionOffer offer, boolean success);
}
