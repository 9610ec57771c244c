/*
 * Offer share texts for shop offers, using the offer's own title and description.
 */
package share.content;

import com.telnono.motoristphoenix.model.obvenex.ShopOffer;

public final class ShopOfferShareContent extends OfferShareContent<ShopOffer> {
    @Override
    public final String getDescription(ShopOffer shopOffer) {
        return shopOffer.getDescription();
    }

    @Override
    public final String getTitle(ShopOffer shopOffer) {
        return shopOffer.getTitle();
    }
}
