package binders;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;

/**
 * Handles the action button of a reward row (activate, scan card or show why it cannot be
 * activated); the presenters of the reward lists and carousels implement it.
 */
public interface RewardActionHandler {

    void onOfferActionClicked(LionOffer offer);
}
