/*
 * Offer share texts for loyalty offers, taking the title and description from the offer's smart
 * online promotion.
 */
package share.content;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;

public final class LoyaltyOfferShareContent extends OfferShareContent<LoyaltyOffer> {
    @Override
    public final String getDescription(LoyaltyOffer loyaltyOffer) {
        return loyaltyOffer.getSmartOnlinePromotion().getDescription();
    }

    @Override
    public final String getTitle(LoyaltyOffer loyaltyOffer) {
        return loyaltyOffer.getSmartOnlinePromotion().getTitle();
    }
}
